package com.belnevia.msc.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.belnevia.msc.core.client.AvosSignatureFactory;
import com.belnevia.msc.openapi.type.TDeviceType;
import com.belnevia.msc.openapi.user.TDevice;

/**
 * Device, package and channel facts, and the opening of the user's IM client.
 */
public final class CommonUtil
{
	private static final String TAG = "msc.CommonUtil";

	private CommonUtil()
	{
	}

	/**
	 * The device as reported to the server by updateDevice.
	 */
	public static TDevice createTDevice(Context context)
	{
		TDevice device = new TDevice();
		device.setId(getDeviceID(context));
		device.setType(TDeviceType.ANDROID);
		device.setModel(Build.MODEL);
		device.setAppVersion(getVersion(context));
		device.setAppChannel(getChannel(context));
		device.setOsVersion(getOsVersion(context));
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		device.setScreenWidth(dm.widthPixels);
		device.setScreenHeight(dm.heightPixels);
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null)
		{
			device.setIsp(tm.getNetworkOperatorName());
		}
		return device;
	}

	/**
	 * The install channel: the "CHANNEL" meta-data of the manifest.
	 */
	public static String getChannel(Context context)
	{
		return AppUtils.getMeta(context, "CHANNEL");
	}

	/**
	 * The channel of this employer app: the "CHANNEL_B" meta-data, or the install channel when
	 * there is none.
	 */
	public static String getChannelB(Context context)
	{
		return AppUtils.getMeta(context, "CHANNEL_B", getChannel(context));
	}

	/**
	 * The platform's id of this device (Settings.Secure.ANDROID_ID); null when it has none.
	 */
	public static String getDeviceID(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getOsVersion(Context context)
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * The app's version name; null if the package cannot be looked up.
	 */
	public static String getVersion(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	/**
	 * Opens the IM client of the signed-in user. Its sessions are signed by the server at
	 * <api host>/api/avos/sign with the user's token (AvosSignatureFactory); the api host is the
	 * api url (api_config preference, else the apiUrl meta-data) without its last path segment,
	 * as for file uploads.
	 */
	public static void openClient(Context context, String token, String clientId)
	{
		String apiUrl = AppUtils.getPrefConfig(context, "apiUrl");
		if (TextUtils.isEmpty(apiUrl))
		{
			apiUrl = AppUtils.getMeta(context, "apiUrl");
		}
		String host = apiUrl.substring(0, apiUrl.lastIndexOf('/'));
		AVIMClient.setSignatureFactory(new AvosSignatureFactory(host, token, clientId));
		AVIMClient.getInstance(clientId).open(new AVIMClientCallback()
		{
			@Override
			public void done(AVIMClient client, AVIMException e)
			{
				if (e != null)
				{
					Log.e(TAG, "IM client open failed", e);
				}
			}
		});
	}
}
