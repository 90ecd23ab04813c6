package com.belnevia.msc.core.inject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.inject.Injector;

/**
 * Injects the members of every activity when it is created (during its super.onCreate), so its
 * injected fields are set before its views are bound.
 */
public class ActivityInjector implements Application.ActivityLifecycleCallbacks
{
	private final Injector injector;

	public ActivityInjector(Injector injector)
	{
		this.injector = injector;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		injector.injectMembers(activity);
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
	}
}
