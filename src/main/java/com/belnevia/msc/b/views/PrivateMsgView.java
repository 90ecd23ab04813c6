/*
 * Binds one private-message conversation, the TMsg in the item model, into a list row with sender,
 * preview text, avatar, unread badge, time and a decoration icon. Tapping the row marks it read
 * locally, logs a tracking event and opens the chat screen for that user. A long press posts the
 * model on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.TimeUtility;
import com.belnevia.widget.views.CircleImageView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.chat_msg_item_view)
public class PrivateMsgView extends BaseItemModel<TMsg> {
    @ViewById
    TextView tv_name;
    @ViewById
    TextView tv_time;
    @ViewById
    TextView iv_tips;
    @ViewById
    ImageView iv_decoration;
    @ViewById
    CircleImageView iv_head;
    @ViewById
    TextView tv_preview;

    @Bean
    DisplayOption displayOption;
    @Bean
    UserUtil userUtil;

    @Inject
    AppTrackService appTrackService;

    public PrivateMsgView(final Context context) {
        super(context);
        // Guice fills appTrackService here, while the annotated views and beans are set by the
        // generated subclass.
        MscGuice.getInjector().injectMembers(this);
    }

    @Override
    public void bindView() {
        TMsg tMsg = model.getContent();
        // Two user ids get a fixed name and icon instead of the sender's avatar; only other
        // senders have emoji codes in the body turned into images, sized to the preview text.
        if (tMsg.getUser().getId() == 8) { // 系统消息
            tv_name.setText(R.string.system_user_name);
            tv_preview.setText(tMsg.getBody());
            iv_head.setImageResource(R.mipmap.friends_ic_systemmessages);
        } else if (tMsg.getUser().getId() == 2) { // 意见反馈
            tv_name.setText(R.string.feed_user_name);
            tv_preview.setText(tMsg.getBody());
            iv_head.setImageResource(R.mipmap.friends_ic_feedback);
        } else {
            tv_name.setText(tMsg.getUser().getName());
            tv_preview.setText(EmojiConversionUtil.getInstace(getContext()).getExpressionString(StringUtils.defaultString(tMsg.getBody(), ""), (int) tv_preview.getTextSize()));
            ImageLoader.getInstance().displayImage(tMsg.getUser().getAvatarUrl(), iv_head, displayOption.mUserIconDisplayImageOptions);
        }
        // A null unread count counts as 0; counts over 99 show "N", so 150 shows "N", 7 shows "7",
        // and 0 hides the badge.
        int unreadCount = NumUtils.defaultInteger(tMsg.getUnread(), 0);
        if (unreadCount > 0) {
            iv_tips.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                iv_tips.setText("N");
            } else {
                iv_tips.setText(String.valueOf(unreadCount));
            }
        } else {
            iv_tips.setVisibility(View.INVISIBLE);
        }
        // A missing date becomes 0 before formatting.
        tv_time.setText(TimeUtility.getListTime(NumUtils.defaultLong(tMsg.getDate(), 0L)));

        bindCert();
    }

    /**
     * Checks run in order, so a user matching isSuper gets that icon even if isOfficial also
     * holds.
     */
    private void bindCert() {
        if (userUtil.isSuper(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isOfficial(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            iv_decoration.setVisibility(View.INVISIBLE);
        }
    }

    @Click
    void layout_item() {
        // Clears the unread count on the model itself so a later rebind of this row keeps the
        // badge hidden.
        model.getContent().setUnread(0);
        iv_tips.setVisibility(View.INVISIBLE);
        appTrackService.track("消息", "私信会话页面", TBiz.MSG, model.getContent().getUser().getId().longValue());
        ChatActivity_.intent(getContext()).tUser(model.getContent().getUser()).start();
    }

    @LongClick(R.id.layout_item)
    void longClick() {
        // The id-2 conversation, shown as feedback in bindView, never posts the long-press event.
        if (model.getContent().getUser().getId() != 2) {
            EventBus.getDefault().post(model);
        }
    }
}
