// Stand-in for the LeanCloud IM v2 typed-message handler,
// com.avos.avoscloud.im.v2.AVIMTypedMessageHandler, written from its callers (the app's
// MessageHandler and GroupChatActivity.ChatHandler extend it and override what they need).
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessageHandler<T extends AVIMTypedMessage> extends MessageHandler<T> {

    @Override
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }

    @Override
    public void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
