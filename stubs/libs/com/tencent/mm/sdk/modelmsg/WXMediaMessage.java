// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package):
// com.tencent.mm.sdk.modelmsg.WXMediaMessage, a shared message. Written from the app's calls only
// (WChatParty).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The content of a shared message (text, image, page, music, video). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
