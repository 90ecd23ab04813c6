// Stand-in for the LeanCloud (AVOS Cloud) Android SDK entry point, com.avos.avoscloud.AVOSCloud.
// Written from the app's calls only. It keeps the application context and keys; nothing is sent
// anywhere.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static Context applicationContext;
    static String applicationId;
    static String clientKey;

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
        clientKey = appKey;
    }
}
