/*
 * Creates on first use one shared sync and one shared async HTTP client, each set to retry up to
 * 10 times with 1500 ms between tries and to send the app's user agent. Later calls return the
 * same instance, so a header set on it, such as the session token, is seen by all its users.
 */
package com.belnevia.msc.core.client;

import com.loopj.android.http.AsyncHttpClient;
import com.belnevia.msc.core.util.AppUtils;

/**
 * Create and Configure HTTPClient.
 */
public final class HttpClientFactory {
	
	private static final int DEFAULT_MAX_RETRIES = 10;
	
	private static final int DEFAULT_RETRY_SLEEP_TIME_MILLIS = 1500;
	
	private static MscHttpClient SYNC_INSTANCE = null;
	
	private static AsyncHttpClient ASYNC_INSTANCE = null;
	
	public static MscHttpClient getSyncHttpClient() {
		if (SYNC_INSTANCE == null) {
			SYNC_INSTANCE = new MscHttpClient();
			SYNC_INSTANCE.setMaxRetriesAndTimeout(DEFAULT_MAX_RETRIES, DEFAULT_RETRY_SLEEP_TIME_MILLIS);
			SYNC_INSTANCE.setUserAgent(AppUtils.getHttpUserAgent());
		}
		return SYNC_INSTANCE;
	}
	
	public static AsyncHttpClient getAsyncHttpClient() {
		if (ASYNC_INSTANCE == null) {
			ASYNC_INSTANCE = new AsyncHttpClient();
			ASYNC_INSTANCE.setMaxRetriesAndTimeout(DEFAULT_MAX_RETRIES, DEFAULT_RETRY_SLEEP_TIME_MILLIS);
			ASYNC_INSTANCE.setUserAgent(AppUtils.getHttpUserAgent());
		}
		return ASYNC_INSTANCE;
	}
}
