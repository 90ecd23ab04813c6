package com.belnevia.share.util;

import android.content.Context;

import java.util.Map;

/**
 * Config lookups for the share module: a value from a named SharedPreferences file, and the app's
 * "key:value" config arrays, read the same way as the app's own config
 * (com.belnevia.msc.core.util.AppUtils.getConfMap).
 */
public final class AppUtils {

	/**
	 * The String stored under key in the preferences file prefsName, or "" when none is stored.
	 */
	public static String getPrefConfig(String prefsName, Context context, String key) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * The config array name as a key to value map; empty when the app defines no such array.
	 */
	public static Map<String, String> getConfigMap(Context context, String name) {
		return com.belnevia.msc.core.util.AppUtils.getConfMap(context, name);
	}

	private AppUtils() {
	}
}
