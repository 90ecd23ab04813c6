// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.VideoObject, video share content.
// Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {

    public String dataUrl;
    public String dataHdUrl;
    public int duration;
}
