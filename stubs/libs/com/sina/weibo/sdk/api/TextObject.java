// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.TextObject, text share content.
// Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {

    public String text;
}
