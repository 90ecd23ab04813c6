// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): com.tencent.mm.sdk.modelbase.BaseReq.
// Written from the app's calls only (WChatParty, WechatHandlerActivity).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
