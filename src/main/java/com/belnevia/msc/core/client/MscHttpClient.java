/*
 * SyncHttpClient subclass used as the shared transport for Thrift calls. It sets a 15 second
 * timeout, gives each request its own HTTP context, and reads the library's private header map
 * through reflection so that headers such as the session token can be read back. At construction
 * it also shuts down the thread pool inherited from the base client and clears that field.
 */
package com.belnevia.msc.core.client;

import android.content.Context;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.belnevia.msc.core.util.AppUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Singleton;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Ext http client.
 */
@Singleton
public class MscHttpClient extends SyncHttpClient {

	/**
	 * Set by each constructor through init and shared by all instances; if the lookup fails it
	 * stays unset and getHeaders fails.
	 */
	public static Field CLIENT_HEADER_FIELD;
	
	public MscHttpClient() {
		super();
		init();
	}

	public MscHttpClient(int httpPort) {
		super(httpPort);
		init();
	}

	public MscHttpClient(int httpPort, int httpsPort) {
		super(httpPort, httpsPort);
		init();
	}

	public MscHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		super(fixNoHttpResponseException, httpPort, httpsPort);
		init();
	}

	public MscHttpClient(SchemeRegistry schemeRegistry) {
		super(schemeRegistry);
		init();
	}
	
	/**
	 * Calls run on the callers' threads, several at once: each gets its own context over the
	 * shared one, so no call reads another call's connection from it.
	 */
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
			Context context) {
		return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
				contentType, responseHandler, context);
	}

	/**
	 * Returns the map the client sends its headers from, so changing it changes later requests.
	 */
	public Map<String, String> getHeaders() {
		try {
			return (Map) CLIENT_HEADER_FIELD.get(this);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean hasHeader(String header) {
		return getHeaders().containsKey(header);
	}
	
	public String getHeader(String header) {
		return getHeaders().get(header);
	}
	
	private void init() {
		try {
			// Any failure in the reflection steps below is swallowed, and it skips the steps after
			// it, e.g. a missing header field also leaves the pool running.
			setTimeout(1000 * 15);
			
			//set clientHeaderMap field accessible
			CLIENT_HEADER_FIELD = getField(this.getClass(), "clientHeaderMap");
			CLIENT_HEADER_FIELD.setAccessible(true);
			
			//shut down and drop the inherited thread pool
			Field TP_FIELD = getField(this.getClass(), "threadPool");
			TP_FIELD.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) TP_FIELD.get(this);
			pool.shutdown();
			TP_FIELD.set(this, null);
		} catch (Exception e) {
			// ignore
		}
		
		// Runs after the try block, so the user agent is set even when reflection failed.
		setUserAgent(AppUtils.getHttpUserAgent());
	}
	
	/**
	 * Walks up from the runtime class, because getDeclaredField only searches one class, and
	 * returns null if no class below Object declares the name.
	 */
	private static Field getField(Class type, String name) {
		Field field = null;
		Class cls = type;
		while (cls != Object.class) {
			try {
				field = cls.getDeclaredField(name);
				break;
			} catch (NoSuchFieldException e) {
				cls = cls.getSuperclass();
			}
		}
		return field;
	}
	
}
