// Stand-in for the LeanCloud IM v2 message, com.avos.avoscloud.im.v2.AVIMMessage, written from
// its callers. The conversation id, message id, sender and timestamp are set by the IM stand-in
// when the message is stored (the timestamp is the store's time, as a server's would be).
package com.avos.avoscloud.im.v2;

import java.io.Serializable;

public class AVIMMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String conversationId;
    private String messageId;
    private String from;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void stored(String conversationId, String messageId, String from, long timestamp) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.from = from;
        this.timestamp = timestamp;
    }
}
