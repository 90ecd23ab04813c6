// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.api.BaseMediaObject, the
// base of the objects a share carries. Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String actionUrl;
    public String defaultText;
    public String description;
    public String identify;
    public String title;
    public byte[] thumbData;
}
