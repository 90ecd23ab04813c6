// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.share.BaseRequest.
// Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
