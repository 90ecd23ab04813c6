// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.ImageObject, image share content.
// Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public class ImageObject extends BaseMediaObject {

    public String imagePath;
    public byte[] imageData;
}
