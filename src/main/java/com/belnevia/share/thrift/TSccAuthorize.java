/*
 * Serializable holder for a domain key and an application key, set and read through plain getters
 * and setters; both fields start out null.
 */
package com.belnevia.share.thrift;

import java.io.Serializable;

public class TSccAuthorize implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * 域名
	 */
	private String domainKey;

	/**
	 * 应用标识
	 */
	private String appKey;

	public TSccAuthorize() {
	}

	/**
	 * 域名
	 */
	public String getDomainKey() {
		return domainKey;
	}

	/**
	 * 域名
	 */
	public void setDomainKey(String domainKey) {
		this.domainKey = domainKey;
	}

	/**
	 * 应用标识
	 */
	public String getAppKey() {
		return appKey;
	}

	/**
	 * 应用标识
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
