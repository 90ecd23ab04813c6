/*
 * A feed header row shows four entries: private messages, mentions ("with me"), group chat and
 * group messages. bindView fills the private and mention previews from a TFeedMsg, sets unread
 * badges from its counts, and reads group chat stats from a file named by the session's user id.
 * Each click handler clears its local badge or count, and all but group messages post the same
 * string event on EventBus before starting the matching activity. The view fields are bound in the
 * subclass FeedMsgItemView_.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.GroupMessagesActivity_;
import com.belnevia.msc.b.activities.PrivateMsgActivity_;
import com.belnevia.msc.b.activities.WithMeActivity_;
import com.belnevia.msc.b.groupchat.ConversationStats;
import com.belnevia.msc.b.groupchat.GroupListActivity_;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.msg.TFeedMsg;
import com.belnevia.msc.openapi.msg.TMsgType;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.utils.StringUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.feed_msg_item_view)
public class FeedMsgItemView extends LinearLayout {
    /**
     * Filled in the constructor by Guice; its user id names the stats file.
     */
    @Inject
    Session session;
    /**
     * Last message passed to bindView; the click handlers zero its counts, and it stays null until
     * bindView runs.
     */
    private TFeedMsg feedMsg;
    public FeedMsgItemView(Context context) {
        super(context);
        MscGuice.getInjector().injectMembers(this);
    }

    @ViewById
    LinearLayout layout_feed_private;

    @ViewById
    TextView tv_name_private;

    @ViewById
    TextView tv_preview_private;

    @ViewById
    LinearLayout layout_feed_with_me;
    @ViewById
    TextView iv_tips;

    @ViewById
    TextView tv_name_with_me;

    @ViewById
    TextView tv_preview_with_me;

    @ViewById
    TextView tvGroupChatBody;

    @ViewById
    TextView tvGroupChatName;

    public void bindView(TFeedMsg feedMsg) {
        this.feedMsg = feedMsg;
        // A null body becomes "", and the text size is passed so converted emoji match the text.
        tv_preview_private.setText(EmojiConversionUtil.getInstace(getContext())
                .getExpressionString(StringUtils.defaultString(this.feedMsg.getPrivBody(), ""), (int) tv_preview_private.getTextSize()));
        tv_preview_with_me.setText(EmojiConversionUtil.getInstace(getContext())
                .getExpressionString(StringUtils.defaultString(this.feedMsg.getWithMeBody(), ""), (int) tv_preview_with_me.getTextSize()));

        // A null count counts as 0; a positive count puts the new-message icon to the right of the
        // name.
        if (NumUtils.defaultInteger(this.feedMsg.getPrivCount(),0 ) > 0) {
            tv_name_private.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.com_tip_new_1, 0);
        } else {
            tv_name_private.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if(NumUtils.defaultInteger(this.feedMsg.getWithMeCount(), 0) > 0) {
            iv_tips.setVisibility(View.VISIBLE);
            // Counts over 99 show as "99+", e.g. 150 gives "99+" and 7 gives "7". INVISIBLE keeps
            // the badge's space in the layout.
            int num = this.feedMsg.getWithMeCount();
            if(num > 99) {
                iv_tips.setText("99+");
            } else {
                iv_tips.setText(String.valueOf(num));
            }
        } else {
            iv_tips.setVisibility(View.INVISIBLE);
        }
        //群聊部分
        ConversationStats feedStats = AppUtils.readObjectFromFile(getContext(), String.valueOf(session.getUserId()), ConversationStats.class);
        if(feedStats!=null){
            bindUnreadAndPreview(feedStats);
        }
    }

    /**
     * Shows the latest preview with emoji converted, and the new-message icon only when there is
     * an unread message.
     */
    private void bindUnreadAndPreview(ConversationStats conversationStats) {
        tvGroupChatBody.setText(EmojiConversionUtil.getInstace(MsbApplication.getInstance()).getExpressionString(conversationStats.getLatestPreview()));
        if(conversationStats.hasUnread()){
            tvGroupChatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.com_tip_new_1, 0);
        }else{
            tvGroupChatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Click
    void layout_feed_with_me() {
        if(feedMsg != null) {
            // Zeroes the mention count on the bound message, then clears the name's right-hand
            // drawable.
            feedMsg.setWithMeCount(0);
        }
        tv_name_with_me.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        EventBus.getDefault().post("com.belnevia.msc.chat.itemclick");
        WithMeActivity_.intent(getContext()).start();
    }

    @Click
    void layout_feed_private() {
        if(feedMsg != null) {
            feedMsg.setPrivCount(0);
        }
        tv_name_private.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        EventBus.getDefault().post("com.belnevia.msc.chat.itemclick");
        // Opens the message list with type PRIV.
        PrivateMsgActivity_.intent(getContext()).type(TMsgType.PRIV).start();
    }

    @Click
    void  llGroupMsg(){
        GroupMessagesActivity_.intent(getContext()).start();
    }

    @Click
    void llGroupChat() {
        resetFeedConversationStats();
        EventBus.getDefault().post("com.belnevia.msc.chat.itemclick");
        GroupListActivity_.intent(getContext()).start();
    }
    /**
     * Resets the unread count in the stored stats and writes them back under the same user-id
     * name. The badge is cleared even when no file exists.
     */
    private void resetFeedConversationStats() {
        ConversationStats feedStats =
                AppUtils.readObjectFromFile(getContext(), String.valueOf(session.getUserId()), ConversationStats.class);
        if (feedStats != null) {
            feedStats.resetUnreadCount();
            AppUtils.saveObjectToFile(getContext(), feedStats, String.valueOf(session.getUserId()));
        }
        tvGroupChatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Prints the stack trace and returns false for a non-null exception; returns true for null.
     */
    protected boolean filterException(Exception e) {
        if (e != null) {
            e.printStackTrace();
            return false;
        } else {
            return true;
        }
    }
}
