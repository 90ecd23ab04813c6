// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.auth.WeiboAuth, the app's
// authorization settings. Written from the app's calls only (SinaParty); with no Weibo client
// nothing reads them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }
}
