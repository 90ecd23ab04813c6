package com.belnevia.msc.b.groupchat;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.belnevia.msc.b.MsbApplication;

/**
 * Group chat membership events of the signed-in user. Being removed from a group or added to one
 * changes the user's group list, so the list is told to reload.
 */
public class ConversationEventHandler extends AVIMConversationEventHandler {

    private static final String ACTION_REFRESH_GROUP_LIST = "com.belnevia.msc.refreshGroupList";

    @Override
    public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
        refreshGroupList();
    }

    @Override
    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
        refreshGroupList();
    }

    private void refreshGroupList() {
        LocalBroadcastManager.getInstance(MsbApplication.getInstance())
                .sendBroadcast(new Intent(ACTION_REFRESH_GROUP_LIST));
    }
}
