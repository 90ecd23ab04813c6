// Stand-in for the LeanCloud IM v2 conversation, com.avos.avoscloud.im.v2.AVIMConversation,
// written from its callers. Messages live in AVIMStore (this process):
// - sendMessage: a file message's file is first put in the store's file store (its URL is then
//   set on the message); the message is stored with an id and the store's timestamp, the callback
//   is told, then each open client other than the sender gets its own copy through the handlers
//   registered with AVIMMessageManager, with that client's conversation object.
// - queryMessages(limit, cb): the newest page; queryMessages(msgId, timestamp, limit, cb): the
//   page before that message (or before that timestamp when msgId is null). Pages are oldest
//   first.
// All callbacks run on the main thread.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class AVIMConversation {

    private final AVIMClient client;
    private final String conversationId;

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        AVIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (message instanceof AVIMFileMessage && ((AVIMFileMessage) message).getAVFile() == null) {
                    AVIMFileMessage fileMessage = (AVIMFileMessage) message;
                    File file = fileMessage.getLocalFile();
                    try {
                        String url = AVIMStore.putFile(file.getName(), Files.readAllBytes(file.toPath()));
                        fileMessage.setAVFile(new AVFile(file.getName(), url));
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.done(new AVIMException("文件上传失败", e));
                        }
                        return;
                    }
                }
                AVIMMessage stored = AVIMStore.store(conversationId, client.getClientId(), message);
                if (callback != null) {
                    callback.done(null);
                }
                for (AVIMClient receiver : AVIMClient.receiversOf(client)) {
                    AVIMMessageManager.dispatchMessage(AVIMStore.copy(stored),
                            receiver.getConversation(conversationId), receiver);
                }
            }
        });
    }

    public void queryMessages(final int limit, final AVIMMessagesQueryCallback callback) {
        AVIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                List<AVIMMessage> page = AVIMStore.latest(conversationId, limit);
                callback.done(page, null);
            }
        });
    }

    public void queryMessages(final String messageId, final long timestamp, final int limit,
            final AVIMMessagesQueryCallback callback) {
        AVIMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                List<AVIMMessage> page = AVIMStore.before(conversationId, messageId, timestamp, limit);
                callback.done(page, null);
            }
        });
    }
}
