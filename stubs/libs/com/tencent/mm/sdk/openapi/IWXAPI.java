// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): com.tencent.mm.sdk.openapi.IWXAPI.
// Written from the app's calls only (WChatParty). See WXAPIFactory for the answers.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
