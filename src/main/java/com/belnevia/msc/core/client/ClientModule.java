/*
 * Guice module for the API client layer: it picks the base url, fills ApiConfig from the apis map,
 * and binds the shared HTTP clients plus a singleton Thrift proxy provider for each service
 * interface. A url stored under apiUrl in the api_config preferences takes precedence over the
 * apiUrl meta value.
 */
package com.belnevia.msc.core.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.inject.Binder;
import com.loopj.android.http.AsyncHttpClient;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;

import java.util.Map;

import javax.inject.Singleton;

public class ClientModule implements com.google.inject.Module {
	
	private final ApiConfig apiConfig;
	
	private final SharedPreferences preferences;
	
	public ClientModule(Context context) {
		preferences = context.getSharedPreferences("api_config",Context.MODE_PRIVATE);

        String base_url = preferences.getString("apiUrl","");
        // An empty stored value falls back to the apiUrl meta value, and if that is empty too,
        // construction fails.
        if(TextUtils.isEmpty(base_url)){
            apiConfig = new ApiConfig(AppUtils.getMeta(context, "apiUrl"));
        }else{
            apiConfig = new ApiConfig(base_url);
        }

		if (TextUtils.isEmpty(apiConfig.getBaseUrl())) {
			throw new RuntimeException("apiUrl not configured, Is apiUrl in AndroidManifest.xml?");
		}

		// Keys are API paths and values are class names, and the stored url is passed as a further
		// argument.
		Map<String, String> apis = AppUtils.getConfMap(context, "apis",base_url);
		for (Map.Entry<String, String> api : apis.entrySet()) {
			try {
				apiConfig.map(Class.forName(api.getValue()), api.getKey());
			} catch (ClassNotFoundException e) {
				// Any class name that cannot be loaded stops construction with an AppException.
				throw new AppException("app_apis.xml has config error, api class [" + api.getValue() + "] not found");
			}
		}
	}

	@Override
	public void configure(Binder binder) {
		binder.bind(MscHttpClient.class).toInstance(HttpClientFactory.getSyncHttpClient());
		binder.bind(AsyncHttpClient.class).toInstance(HttpClientFactory.getAsyncHttpClient());
		binder.bind(ApiConfig.class).toInstance(configure(apiConfig));
		
		for (Map.Entry<Class, String> api : apiConfig.getMapping().entrySet()) {
			// Each mapped outer service class is scanned for nested $Iface and $AsyncIface types,
			// and each is bound to a singleton that asks ClientFactory for its proxy; other nested
			// classes such as $Client are not bound.
			for (Class iface : api.getKey().getDeclaredClasses()) {
                if (iface.getName().endsWith(ThriftHelper.IFACE_NAME)) {
                    binder.bind(iface).toProvider(ClientProvider.from(iface)).in(Singleton.class);
                } else if (iface.getName().endsWith(ThriftHelper.ASYNC_IFACE_NAME)) {
                    binder.bind(iface).toProvider(ClientProvider.from(iface)).in(Singleton.class);
                }
			}
		}
	}
	
	/**
	 * Lets subclasses change or replace the ApiConfig before it is bound, and by default returns
	 * it unchanged.
	 */
	protected ApiConfig configure(ApiConfig apiConfig) {
		return apiConfig;
	}
}
