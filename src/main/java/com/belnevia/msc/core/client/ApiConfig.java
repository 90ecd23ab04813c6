/*
 * Holds a base url and a table from Thrift service classes to API paths, and resolves the full url
 * for a service. Keys are always the outer service class, so the nested sync and async interfaces
 * of one service share one path.
 */
package com.belnevia.msc.core.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * api config.
 */
public class ApiConfig implements Serializable {

	private static final long serialVersionUID = 6917734659916611046L;

	// base url
	private final String baseUrl;

	// service class -> api path
	private Map<Class, String> mapping = new HashMap<Class, String>();

	public ApiConfig(String baseUrl) {
		super();
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public Map<Class, String> getMapping() {
		return mapping;
	}

	public ApiConfig map(Class service, String path) {
		mapping.put(ThriftHelper.getOutClass(service), path);
		return this;
	}

	public String getApiUrl(Class service) {
		String path = mapping.get(ThriftHelper.getOutClass(service));
		if (path == null) {
			return null;
		}
		// A path starting with http is used as is; any other path is joined to the base, with a
		// slash added if it lacks one, e.g. base B with path api/user or /api/user both give
		// B/api/user.
		if (path.startsWith("http")) {
			return path;
		}
		return baseUrl + (path.startsWith("/") ? path : "/" + path);
	}

	@Override
	public String toString() {
		return "AppConfig [baseUrl:" + baseUrl + "]";
	}
}
