// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.WeiboMessage, a
// one-object share. Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public BaseMediaObject mediaObject;
}
