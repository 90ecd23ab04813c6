// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.WeiboMultiMessage, a
// share with text, image and media parts. Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
