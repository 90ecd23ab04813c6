package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.ChatActivity_;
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

/**
 * Desc 对话列表的Item
 */
@EViewGroup(R.layout.chat_msg_item_view)
public class ChatMsgView extends LinearLayout {
    @Bean
    UserUtil userUtil;
    @Inject
    AppTrackService appTrackService;
    @ViewById CircleImageView iv_head;//头像
    @ViewById ImageView iv_decoration;//装饰图示
    @ViewById TextView tv_name;//姓名
    @ViewById TextView tv_preview;//预览
    @ViewById TextView tv_time;//时间
    @ViewById TextView iv_tips;//未读数目
    @Bean
    DisplayOption displayOption;
    TMsg msg;

    public ChatMsgView(Context context) {
        super(context);
        // appTrackService is filled only by this call, and layout_item() relies on it.
        MscGuice.getInjector().injectMembers(this);
    }

    /**
     * Fills the row for one conversation. m and its user must be non-null. The two fixed user ids
     * get built-in names and icons instead of the user's own.
     */
    public void bindView(TMsg m) {
        msg = m;
        if (msg.getUser().getId().longValue() == 8) {//系统消息
            tv_name.setText(R.string.system_user_name);
            tv_preview.setText(msg.getBody());
            iv_head.setImageResource(R.mipmap.friends_ic_systemmessages);
        } else if (msg.getUser().getId().longValue() == 2) {//吐个槽
            tv_name.setText(R.string.feed_user_name);
            tv_preview.setText(msg.getBody());
            iv_head.setImageResource(R.mipmap.friends_ic_feedback);
        } else {
            tv_name.setText(msg.getUser().getName());
            if (!StringUtils.isEmpty(msg.getBody())) {
                // Emoji codes in the body become images sized to the preview's text size.
                tv_preview.setText(EmojiConversionUtil.getInstace(getContext()).
                        getExpressionString(msg.getBody(), (int) tv_preview.getTextSize()));
            }
            ImageLoader.getInstance().displayImage(msg.getUser().getAvatarUrl(), iv_head, displayOption.mUserIconDisplayImageOptions);
        }

        // A null unread count counts as 0. Counts above 99 show "99+", so 150 shows "99+" and 7
        // shows "7".
        int unread = NumUtils.defaultInteger(msg.getUnread(), 0);
        if (unread > 0) {
            iv_tips.setVisibility(VISIBLE);
            if (unread > 99) {
                iv_tips.setText("99+");
            } else {
                iv_tips.setText(String.valueOf(unread));
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // change.
            iv_tips.setVisibility(INVISIBLE);
        }

        // A null date is treated as 0 before formatting.
        tv_time.setText(TimeUtility.getListTime(NumUtils.defaultLong(msg.getDate(), 0l)));
        bindCert();
    }

    /**
     * 绑定认证信息
     */
    private void bindCert() {
        // The checks run in order: super, official, special. The first match wins, so a user with
        // several flags gets only one badge.
        if (userUtil.isSuper(msg.getUser())) {//超管
            iv_decoration.setVisibility(VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(msg.getUser())) {//官微
            iv_decoration.setVisibility(VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isSpecial(msg.getUser())) {//特殊用户
            iv_decoration.setVisibility(VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            iv_decoration.setVisibility(INVISIBLE);
        }
    }

    @Click
    void iv_head() {
        // Tapping the avatar does exactly what tapping the row does.
        layout_item();
    }

    @Click
    void layout_item() {
        // The unread count is cleared locally and the badge hidden before the chat opens.
        msg.setUnread(0);
        iv_tips.setVisibility(INVISIBLE);
        ChatActivity_.intent(getContext()).tUser(msg.getUser()).start();
        appTrackService.track("消息", "私信会话页面", TBiz.MSG, msg.getUser().getId());

        // This posted string only signals that a row was clicked. It carries no message.
        EventBus.getDefault().post("com.belnevia.msc.chat.itemclick");
    }

    /**
     * A long press posts the TMsg itself, but only for conversations that can be deleted.
     */
    @LongClick(R.id.layout_item)
    void longClick() {
        if (canBeDeleted()) {
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * 系统消息 和 吐个槽 等 id 小于 1000 的会话无法删除
     */
    private boolean canBeDeleted(){
        return msg.getUser().getId() >= 1000;
    }

}
