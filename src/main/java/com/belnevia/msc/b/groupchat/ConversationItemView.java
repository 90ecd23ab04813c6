/*
 * Each bindView rebuilds every part of the row from the bound model, so a recycled row keeps
 * nothing from its last conversation. The icon loads through ImageLoader. The title and member
 * count come from the TConversation. The preview and unread badge come from a ConversationStats
 * object read per user and conversation. A tap starts GroupChatActivity with the id of the
 * conversation bound last.
 */
package com.belnevia.msc.b.groupchat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.widget.emoji.EmojiConversionUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One group chat of the group list: icon, title with member count, and from the conversation's
 * local stats file ("<userId><conversationId>") the "@" mark, the latest message and the unread
 * count. A tap opens the chat.
 */
@EViewGroup(R.layout.view_item_conversation)
public class ConversationItemView extends BaseItemModel<TConversation> {

    @ViewById(R.id.iv_conversation_icon)
    ImageView iconView;

    @ViewById(R.id.tv_conversation_title)
    TextView titleView;

    @ViewById(R.id.tv_conversation_preview)
    TextView previewView;

    @ViewById(R.id.tv_conversation_unread)
    TextView unreadView;

    @Bean
    DisplayOption displayOption;

    @Inject
    Session session;

    public ConversationItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        TConversation conversation = model.getContent();
        ImageLoader.getInstance().displayImage(conversation.getIconUrl(), iconView,
                displayOption.mUserIconDisplayImageOptions);
        // Without a member count the title stands alone; "Team" with 12 members shows "Team(12)".
        if (conversation.getMemberCount() != null) {
            titleView.setText(conversation.getTitle() + "(" + conversation.getMemberCount() + ")");
        } else {
            titleView.setText(conversation.getTitle());
        }

        // The file name joins the user id and conversation id as text, so each user keeps separate
        // stats for the same conversation; a null result leaves the preview empty and the badge
        // hidden.
        ConversationStats stats = AppUtils.readObjectFromFile(getContext(),
                session.getUserId() + conversation.getId(), ConversationStats.class);
        // The preview is built fresh on each bind, so a row with no stats shows empty text rather
        // than an earlier row's.
        SpannableStringBuilder preview = new SpannableStringBuilder();
        if (stats != null) {
            if (!TextUtils.isEmpty(stats.getLastAt())) {
                // The "@" text goes first, with the latest message after it.
                preview.append(stats.getLastAt());
            }
            if (!TextUtils.isEmpty(stats.getLatestPreview())) {
                // Emoji images are sized to the preview's own text size so they line up with the
                // text.
                preview.append(EmojiConversionUtil.getInstace(getContext()).getExpressionString(
                        stats.getLatestPreview(), (int) previewView.getTextSize()));
            }
        }
        previewView.setText(preview);

        if (stats != null && stats.hasUnread()) {
            unreadView.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows "99+" and 7 shows "7".
            unreadView.setText(stats.getUnReadCount() > 99 ? "99+" : String.valueOf(stats.getUnReadCount()));
        } else {
            // Hidden explicitly so a reused row does not keep another conversation's badge.
            unreadView.setVisibility(View.GONE);
        }
    }

    @Click(R.id.conversation_container)
    void containerClick() {
        GroupChatActivity_.intent(getContext()).conversationId(model.getContent().getId()).start();
    }
}
