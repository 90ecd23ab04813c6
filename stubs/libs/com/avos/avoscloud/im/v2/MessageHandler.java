// Stand-in for the LeanCloud IM v2 message handler base, com.avos.avoscloud.im.v2.MessageHandler,
// written from its callers. AVIMMessageManager tells registered handlers of each message a
// conversation member receives.
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {

    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);

    public abstract void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client);
}
