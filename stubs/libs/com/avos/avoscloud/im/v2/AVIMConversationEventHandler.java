// Stand-in for the LeanCloud IM v2 conversation event handler,
// com.avos.avoscloud.im.v2.AVIMConversationEventHandler, written for the app's
// groupchat.ConversationEventHandler. Membership changes are kept by the app's backend, not by
// this stand-in, so nothing here raises these events; each method is a plain no-op to override.
package com.avos.avoscloud.im.v2;

import java.util.List;

public abstract class AVIMConversationEventHandler {

    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members,
            String kickedBy) {
    }

    public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members,
            String invitedBy) {
    }

    public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
    }

    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
    }
}
