/*
 * Serializable per-conversation summary holding the unread count, a latest-message preview, a
 * notice timestamp, a dnd flag and a lastAt value, with helpers that raise, clear or reduce the
 * unread count.
 */
package com.belnevia.msc.b.groupchat;

import java.io.Serializable;

public class ConversationStats implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field layout remains compatible.
     */
    private static final long serialVersionUID = 2539902771711759165L;

    /**
     * 未读消息数
     */
    private int unReadCount = 1;

    // 最新消息预览
    private String latestPreview;

    private String conversationId;

    private long latestNoticeTimeStamp;

    private boolean dnd;

    public String getLastAt() {
        return lastAt;
    }

    private String lastAt;

    /**
     * A new instance starts with one unread message, because the count field is initialised to 1.
     */
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLatestPreview() {
        return latestPreview;
    }

    public void setLatestPreview(String latestPreview) {
        this.latestPreview = latestPreview;
    }

    public void increaseUnreadCount() {
        unReadCount++;
    }

    public void resetUnreadCount() {
        unReadCount = 0;
    }

    /**
     * True only for a positive count; reduceUnread keeps the count from going below zero.
     */
    public boolean hasUnread() {
        return unReadCount > 0;
    }

    /**
     * Subtracts size and clamps at zero, so 3 unread reduced by 5 gives 0, not -2.
     */
    public void reduceUnread(int size){
        unReadCount -= size;
        if(unReadCount < 0){
            unReadCount = 0;
        }
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getLatestNoticeTimeStamp() {
        return latestNoticeTimeStamp;
    }

    public void setLatestNoticeTimeStamp(long latestNoticeTimeStamp) {
        this.latestNoticeTimeStamp = latestNoticeTimeStamp;
    }

    public boolean isDnd() {
        return dnd;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    public void setLastAt(String lastAt) {
        this.lastAt = lastAt;
    }
}
