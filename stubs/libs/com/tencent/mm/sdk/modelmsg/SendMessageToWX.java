// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package):
// com.tencent.mm.sdk.modelmsg.SendMessageToWX, the share request. Written from the app's calls
// (WChatParty shares to the timeline; WXSceneSession is the chat scene, for a friends party that
// overrides getScene()).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.ConstantsAPI;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
