// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package):
// com.tencent.mm.sdk.modelmsg.WXTextObject, text content. Written from the app's calls only.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
