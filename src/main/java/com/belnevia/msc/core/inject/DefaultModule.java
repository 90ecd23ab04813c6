/*
 * Configures the dependency injector with application-wide values. Manifest meta-data entries
 * become named string constants, and the package's PackageInfo and the device's android_id become
 * injectable as well. Context and Application both resolve to the given application, and
 * AppTrackService resolves to a single shared AppTrack.
 */
package com.belnevia.msc.core.inject;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.google.inject.name.Names;
import com.belnevia.msc.core.util.AppTrack;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.msc.core.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DefaultModule extends AbstractModule
{
	protected Application application;

	public DefaultModule(Application application)
	{
		this.application = application;
	}

	@Override
	protected void configure()
	{

		getProvider(Context.class);

		String aid = Settings.Secure.getString(application.getContentResolver(), "android_id");

		Bundle bd = AppUtils.getMeta(application);

		Map<String, String> metas = new HashMap<>();

		// Each meta-data value is turned into text with String.valueOf, so an integer 5 becomes
		// "5" and a null value becomes "null"; each is then injectable as @Named(key).
		for (String k : bd.keySet())
		{
			Object obj = bd.get(k);
			metas.put(k, String.valueOf(obj));
		}

		Names.bindProperties(binder(), metas);

		try
		{
			PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
			bind(PackageInfo.class).toInstance(packageInfo);
		} catch (PackageManager.NameNotFoundException e)
		{
			// Without its own package info the module cannot finish, so configuration stops with
			// an unchecked exception.
			throw new RuntimeException(e);
		}

		// The android_id name is bound only for a non-empty value; when the setting is empty or
		// null there is no binding for that name.
		if (!TextUtils.isEmpty(aid))
			bindConstant().annotatedWith(Names.named("android_id")).to(aid);

		bind(Context.class).toInstance(application);

		bind(Application.class).toInstance(application);

		bind(AppTrackService.class).to(AppTrack.class).in(Scopes.SINGLETON);
	}
}
