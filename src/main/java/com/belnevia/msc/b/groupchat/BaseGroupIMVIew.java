/*
 * Renders one group chat message row for a typed message model. bindView picks text, audio or
 * image content, fills the sender name and avatar from the message attributes, and shows a time
 * tag. Taps are not acted on here but posted on the EventBus: a tap on image or audio content
 * posts the model itself, and a long press posts a Bundle describing a message action. Audio rows
 * start or stop a GIF play animation according to the model's check flag.
 */
package com.belnevia.msc.b.groupchat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@EViewGroup
public class BaseGroupIMVIew extends BaseItemModel<AVIMTypedMessage> {

    @Bean
    DisplayOption displayOption;

    @ViewById
    TextView tvOrg;

    @ViewById
    TextView tv_record_duration;

    @ViewById
    LinearLayout layout_record;

    @ViewById
    GifImageView iv_record_duration;

    //tag
    @ViewById(R.id.container)
    View tagContainer;

    @ViewById(R.id.text)
    TextView tagText;

    //content
    @ViewById(R.id.content_text)
    HtmlTextView contentTextView;

    @ViewById(R.id.content_image)
    ImageView contentImageView;

    @ViewById(R.id.user_avatar)
    ImageView avatarImageView;

    public BaseGroupIMVIew(Context context) {
        super(context);
    }

    /**
     * Attributes of the message currently bound. They are reset at the start of each bind so a
     * reused view never shows the previous message's sender.
     */
    Map<String, Object> attrs = null;

    @Override
    public void bindView() {
        attrs = null;
        if (model.getContent() instanceof AVIMTextMessage) {
            attrs = ((AVIMTextMessage) model.getContent()).getAttrs();
            contentTextView.setVisibility(VISIBLE);
            contentImageView.setVisibility(GONE);
            layout_record.setVisibility(GONE);
            // Emoji codes in the text are converted into expression spans before display.
            contentTextView.setText(EmojiConversionUtil.getInstace(MsbApplication.getInstance()).getExpressionString(((AVIMTextMessage) model.getContent()).getText()));
        } else if (model.getContent() instanceof AVIMAudioMessage) {
            attrs = ((AVIMAudioMessage) model.getContent()).getAttrs();
            // The check flag decides whether the animation runs, so a rebind restores the right
            // playing state for a recycled row.
            if (model.isCheck()) {
                startPlaying();
            } else {
                stopPlaying();
            }
            contentTextView.setVisibility(GONE);
            contentImageView.setVisibility(GONE);
            layout_record.setVisibility(VISIBLE);
            // The duration attribute is cast to String; with no attributes an empty string is
            // formatted in instead.
            tv_record_duration.setText(getResources().getString(R.string.record_duration, attrs != null ? (String) attrs.get("duration") : ""));
        } else if (model.getContent() instanceof AVIMImageMessage) {
            attrs = ((AVIMImageMessage) model.getContent()).getAttrs();
            contentImageView.setVisibility(VISIBLE);
            contentTextView.setVisibility(GONE);
            layout_record.setVisibility(GONE);
            ImageLoader.getInstance().displayImage(((AVIMImageMessage) model.getContent()).getFileUrl(), contentImageView, displayOption.mMsgDisplayImageOptions);
        }

        // Sender name and avatar URL come from the message attributes. Without attributes the name
        // is cleared and a null URL is passed, replacing whatever the avatar view held.
        if(attrs != null){
            tvOrg.setVisibility(VISIBLE);
            tvOrg.setText((String) attrs.get("name"));
            ImageLoader.getInstance().displayImage((String) attrs.get("avatarUrl"), avatarImageView, displayOption.mUserIconDisplayImageOptions);
        } else {
            tvOrg.setText("");
            ImageLoader.getInstance().displayImage(null, avatarImageView, displayOption.mUserIconDisplayImageOptions);
        }

        bindTime();
    }

    private void bindTime() {
        // The time tag comes from the model's time attribute, and an empty or missing value hides
        // it.
        if (StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(GONE);
        } else {
            tagText.setVisibility(VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        }
    }

    public void startPlaying() {
        // The cast assumes the animated resource set just above loads as a GifDrawable.
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_gray);
        ((GifDrawable) iv_record_duration.getBackground()).start();
    }

    public void stopPlaying() {
        // The check is needed because the background may already be the static image, which has no
        // animation to stop.
        if (iv_record_duration.getBackground() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) iv_record_duration.getBackground();
            gifDrawable.stop();
        }
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_gray_static);
    }

    @Click(R.id.user_avatar)
    void avatarClick() {

    }

    @Click(R.id.content_layout)
    void contentClick() {

        // Only image and audio content produce a tap event; tapping text does nothing.
        if (model.getContent() instanceof AVIMImageMessage || model.getContent() instanceof AVIMAudioMessage) {
            EventBus.getDefault().post(model);
        }
    }

    @LongClick(R.id.content_layout)
    void containerLongClick() {
        // A receiver tells this event apart by key_action and reads the model from key_data, so
        // the model must be serializable.
        Bundle bundle = new Bundle();
        bundle.putString("key_action", "action_msg");
        bundle.putSerializable("key_data", model);
        EventBus.getDefault().post(bundle);
    }
}
