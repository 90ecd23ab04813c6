/*
 * Logging wrappers that write to the Android log only when the manifest meta-data "debug" is the
 * string "true"; the v and i methods also log at debug level.
 */
package com.belnevia.msc.core.util;

import android.util.Log;

public class LogUtil
{
	public static void d(String tag, String msg)
	{
		if (isDebug()) Log.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr)
	{
		if (isDebug()) Log.d(tag, msg, tr);
	}

	public static void e(String tag, String msg)
	{
		if (isDebug()) Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr)
	{
		if (isDebug()) Log.e(tag, msg, tr);
	}

	public static void v(String tag, String msg)
	{
		if (isDebug()) Log.d(tag, msg);
	}

	public static void v(String tag, String msg, Throwable tr)
	{
		if (isDebug()) Log.d(tag, msg, tr);
	}

	public static void i(String tag, String msg)
	{
		if (isDebug()) Log.d(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr)
	{
		if (isDebug()) Log.d(tag, msg, tr);
	}

	private static boolean isDebug()
	{
		// The flag is re-read on every call and needs AppUtils.initApp first, because a null
		// context fails inside getMeta.
		return "true".equals(AppUtils.getMetaString(AppUtils.getContext(), "debug"));
	}

}
