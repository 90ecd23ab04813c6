// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.utils.LogUtil, written
// from the app's calls: writes to the Android log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
