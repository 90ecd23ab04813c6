// Stand-in for LeanCloud analytics, com.avos.avoscloud.AVAnalytics. Written from the app's calls
// only. Analytics are outside this process: it records nothing and sends nothing.
package com.avos.avoscloud;

import android.content.Context;

public class AVAnalytics {

    public static void enableCrashReport(Context context, boolean enable) {
    }

    public static void setAppChannel(String channel) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
