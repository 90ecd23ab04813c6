/*
 * Static helpers for the rest of the code. initApp stores the channel, version, HTTP user agent
 * and context in static fields, and the getters return null until it has run; LogUtil reads its
 * debug flag through getContext. Manifest meta-data is read through getMeta, resources through
 * names prefixed with "app_", preferences are written with synchronous commits, and whole objects
 * are stored in private files with Java serialization.
 */
package com.belnevia.msc.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class AppUtils
{

	private static String APP_CHANNEL;
	private static String APP_VERSION;
	private static String HTTP_USERAGENT;

	private static Context context;

	public static String getAppChannel()
	{
		return APP_CHANNEL;
	}

	public static String getAppVersion()
	{
		return APP_VERSION;
	}

	public static String getHttpUserAgent()
	{
		return HTTP_USERAGENT;
	}

	public static Context getContext()
	{
		return context;
	}

	public static void initApp(Context context)
	{
		APP_CHANNEL = CommonUtil.getChannel(context);
		APP_VERSION = CommonUtil.getVersion(context);
		// With OS version "9", channel "c" and version "1.2", the result is "Mozilla/5.0 (android
		// 9) c mah/1.2".
		HTTP_USERAGENT = "Mozilla/5.0 (android " + CommonUtil.getOsVersion(context) + ") " + APP_CHANNEL + " mah/" + APP_VERSION;
		AppUtils.context = context;
	}

	public static void initApp(Context context, String contextLine)
	{
		APP_CHANNEL = CommonUtil.getChannel(context);
		APP_VERSION = CommonUtil.getVersion(context);
		// contextLine is inserted between channel and version with no spaces added, so the caller
		// supplies any separator such as " mah/".
		HTTP_USERAGENT = "Mozilla/5.0 (android " + CommonUtil.getOsVersion(context) + ") " + APP_CHANNEL + contextLine + APP_VERSION;
		AppUtils.context = context;
	}

	public static Bundle getMeta(Context context)
	{
		try
		{
			final ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null)
				return info.metaData;
		} catch (PackageManager.NameNotFoundException e)
		{
			// Ignore exception
		}
		// An unknown package or absent meta-data yields Bundle.EMPTY, so callers can iterate and
		// read keys without null checks.
		return Bundle.EMPTY;
	}

	public static String getMeta(Context context, String key)
	{
		return getMeta(context).getString(key);
	}

	public static String getMeta(Context context, String key, final String def)
	{
		final String str = getMeta(context).getString(key);
		// An empty string is treated like a missing key and gives def.
		if (!TextUtils.isEmpty(str))
			return str;
		return def;
	}

	/**
	 * 获取API配置信息
	 */
	public static int getMetaInt(Context c, String name)
	{
		// Bundle.getInt gives 0 when the key is missing or holds a non-integer, so 0 is ambiguous.
		return getMeta(c).getInt(name);
	}

	/**
	 * 获取API配置信息
	 */
	public static String getMetaString(Context c, String name)
	{
		return getMeta(c).getString(name);
	}

	/**
	 * 获取API配置信息
	 */
	public static boolean getMetaBool(Context c, String name)
	{
		// A missing or non-boolean entry reads as false.
		return getMeta(c).getBoolean(name);
	}

	public static String getConf(Context c, String name)
	{
		final int id = getResId(c, name, "string");
		// getIdentifier returns 0 for an unknown name, so id > 0 decides between the resource and
		// the fallback.
		return id > 0 ? c.getResources().getString(id) : null;
	}

	public static String getConf(Context c, String name, final String def)
	{
		final int id = getResId(c, name, "string");
		return id > 0 ? c.getResources().getString(id) : def;
	}

	public static int getConfInt(Context c, String name)
	{
		final int id = getResId(c, name, "integer");
		return id > 0 ? c.getResources().getInteger(id) : 0;
	}

	public static int getConfInt(Context c, String name, final int def)
	{
		final int id = getResId(c, name, "integer");
		return id > 0 ? c.getResources().getInteger(id) : def;
	}

	public static boolean getConfBool(Context c, String name)
	{
		final int id = getResId(c, name, "bool");
		// A missing resource reads as false, and the resource is read only when the id exists.
		return id > 0 && c.getResources().getBoolean(id);
	}

	public static boolean getConfBool(Context c, String name, final boolean def)
	{
		final int id = getResId(c, name, "bool");
		return id > 0 ? c.getResources().getBoolean(id) : def;
	}

	/**
	 * prefConfig获取配置方法
	 *
	 * @param c       上下文
	 * @param confKey key
	 */
	public static String getPrefConfig(Context c, String confKey)
	{
		// Values come from the "api_config" preferences; a missing key gives an empty string.
		String value = c.getSharedPreferences("api_config", Context.MODE_PRIVATE).getString(confKey, "");
		return value;
	}

	/**
	 * 获取网页的链接地址，无需webUrl
	 */
	public static String getWebUrl(Context c, String webname)
	{
		String url = getPrefConfig(c, "webUrl");
		// No stored webUrl leaves just webname, since the empty prefix adds nothing.
		return url + webname;
	}

	public static String[] getConfArr(Context c, String name)
	{
		final int id = getResId(c, name, "array");
		return id > 0 ? c.getResources().getStringArray(id) : new String[0];
	}

	public static Map<String, String> getConfMap(final Context c, String name)
	{
		Map<String, String> maps = new HashMap<>();
		for (String s : getConfArr(c, name))
		{
			// The last colon splits key from value: "a:b:c" gives key "a:b" and value "c". With no
			// colon or a leading one (i is -1 or 0) the whole trimmed entry becomes a key with a
			// null value. A "sysNotice" key is stored as the apiUrl meta value plus "/sysNotice".
			int i = s.lastIndexOf(':');
			if (i > 0)
			{
				if (s.substring(0, i).trim().equals("sysNotice"))
					maps.put(getMeta(c, "apiUrl") + "/" + s.substring(0, i).trim(), s.substring(i + 1).trim());
				else
					maps.put(s.substring(0, i).trim(), s.substring(i + 1).trim());
			} else
				maps.put(s.trim(), null);
		}
		return maps;
	}

	public static Map<String, String> getConfMap(final Context c, String name, final String baseUrl)
	{
		Map<String, String> maps;
		// An empty baseUrl falls back to the apiUrl meta-data through the two-argument version.
		if (StringUtils.isEmpty(baseUrl))
			maps = getConfMap(c, name);
		else
		{
			maps = new HashMap<>();
			for (String s : getConfArr(c, name))
			{
				int i = s.lastIndexOf(':');
				if (i > 0)
				{
					if (s.substring(0, i).trim().equals("sysNotice"))
						maps.put(baseUrl + "/" + s.substring(0, i).trim(), s.substring(i + 1).trim());
					else
						maps.put(s.substring(0, i).trim(), s.substring(i + 1).trim());
				} else
					maps.put(s.trim(), null);
			}
		}
		return maps;
	}

	public static void setPrefs(SharedPreferences prefs, String key, String value)
	{
		// commit writes synchronously on the calling thread; its success flag is discarded.
		prefs.edit().putString(key, value).commit();
	}

	public static void setPrefs(SharedPreferences prefs, String key, int value)
	{
		prefs.edit().putInt(key, value).commit();
	}

	public static void setPrefs(SharedPreferences prefs, String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}

	public static void removePrefs(SharedPreferences prefs, String key)
	{
		prefs.edit().remove(key).commit();
	}


	public static void saveObjectToFile(Context context, Object object, String objectFileName)
	{
		// A null context writes nothing.
		if (context == null)
			return;

		ObjectOutputStream oos = null;
		try
		{
			final FileOutputStream fos = context.openFileOutput(objectFileName, Context.MODE_PRIVATE);
			try
			{
				oos = new ObjectOutputStream(fos);
			} catch (IOException headerEx)
			{
				// The object stream was never assigned, so the finally block cannot close the
				// file; it is closed here before rethrowing.
				fos.close();
				throw headerEx;
			}
			oos.writeObject(object);
			fos.getFD().sync();
		} catch (IOException ioEx)
		{
			ioEx.printStackTrace();
		} finally
		{
			if (oos != null)
			{
				try
				{
					oos.close();
				} catch (IOException ioEx2)
				{
				}
			}
		}
	}

	/**
	 * DO NOT CALL THIS IN MAIN THREAD.
	 */
	public static <T> T readObjectFromFile(Context c, String objectFileName, Class<T> cls)
	{

		T object = null;
		if (c == null)
			return object;

		ObjectInputStream ois = null;

		try
		{
			// A missing file is expected and leaves the result null without logging.
			final FileInputStream stream = c.getApplicationContext().openFileInput(objectFileName);
			try
			{
				ois = new ObjectInputStream(stream);
			} catch (IOException headerEx)
			{
				stream.close();
				throw headerEx;
			}
			// The read object is cast without a check against cls.
			object = (T) ois.readObject();
		} catch (FileNotFoundException fnfe)
		{
			// Ignore this exception
		} catch (IOException ioEx)
		{
			ioEx.printStackTrace();
		} catch (ClassNotFoundException cnfEx)
		{
			cnfEx.printStackTrace();
		} finally
		{
			if (ois != null)
			{
				try
				{
					ois.close();
				} catch (IOException ioE)
				{
					// Ignore this exception
				}
			}
		}

		return object;
	}

	public static void deleteObjectFromFile(Context c, final String filename)
	{
		c.getApplicationContext().deleteFile(filename);
	}

	private static int getResId(Context c, String name, String type)
	{
		// The name "foo" with type "string" looks up the resource "app_foo" in this package.
		return c.getResources().getIdentifier("app_" + name, type, c.getPackageName());
	}

	private AppUtils()
	{
	}
}
