/*
 * Prepares entries for the message screens: one factory covers the chat list with its chat and
 * feed views, and another covers the private message list. getLatestChatViews keeps only messages
 * whose user is present and ENABLED, wrapping each with PrivateMsgView_. getFeedMsgView wraps a
 * given feed message with FeedMsgItemView_, and getDefaultFeedMsg does the same with a newly
 * created one.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.ChatMsgView_;
import com.belnevia.msc.b.views.FeedMsgItemView_;
import com.belnevia.msc.b.views.PrivateMsgView_;
import com.belnevia.msc.openapi.msg.TFeedMsg;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.type.TStatus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * 私信list
 */
@EBean
public class ChatListDataService {
    public ModelFactory getListFactory() {
        return new ModelFactory.Builder().addModel(ChatMsgView_.class).addModel(FeedMsgItemView_.class).build();
    }

    public ModelFactory getPrivateMsgListFactory() {
        return new ModelFactory.Builder().addModel(PrivateMsgView_.class).build();
    }

    public SimpleItemEntity<TFeedMsg> getFeedMsgView(final Context context, final TFeedMsg feedMsg) {
        final SimpleItemEntity<TFeedMsg> simpleItemEntity = new SimpleItemEntity<>();
        simpleItemEntity.setModelView(FeedMsgItemView_.class);
        simpleItemEntity.setContent(feedMsg);
        return simpleItemEntity;
    }

    /**
     * Returns entries in input order; for items such as [enabled user, no user, disabled user],
     * only the first yields an entry.
     */
    public List<SimpleItemEntity> getLatestChatViews(final List<TMsg> items) {
        final List<SimpleItemEntity> list = new ArrayList<>();
        SimpleItemEntity<TMsg> privateMsgItem;
        for (final TMsg msg : items) {
            if (msg.getUser() != null) {
                // The null check on the user comes first because getStatus would otherwise be
                // called on null.
                if (msg.getUser().getStatus() == TStatus.ENABLED) {
                    privateMsgItem = new SimpleItemEntity<>();
                    privateMsgItem.setContent(msg);
                    privateMsgItem.setModelView(PrivateMsgView_.class);
                    list.add(privateMsgItem);
                }
            }
        }

        return list;
    }

    public SimpleItemEntity<TFeedMsg> getDefaultFeedMsg() {
        // A new TFeedMsg is built on each call, so every caller gets its own placeholder carrying
        // the defaults of TFeedMsg's constructor.
        final TFeedMsg feedMsg = new TFeedMsg();
        final SimpleItemEntity<TFeedMsg> simpleItemEntity = new SimpleItemEntity<>();
        simpleItemEntity.setModelView(FeedMsgItemView_.class);
        simpleItemEntity.setContent(feedMsg);
        return simpleItemEntity;
    }
}
