/*
 * Shows a message received from another user, with avatar, optional time tag, a certification
 * badge and one content form. The form is chosen from the message: HTML text, an image thumbnail,
 * an audio bar with duration and animated play icon, or an unsupported-content notice. Text goes
 * through setHtmlText, so the parsed body is cached on the model. A long press posts a Bundle
 * tagged action_msg on the EventBus, and a tap posts the model itself when it carries a file.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.utils.StringUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@EViewGroup(R.layout.view_item_msg_left)
public class LeftItemView extends BaseMessage {

    @ViewById(R.id.text)
    TextView tagText;

    @ViewById(R.id.user_avatar)
    ImageView avatarImageView;

    @ViewById(R.id.content_text)
    HtmlTextView contentTextView;

    @ViewById(R.id.content_image)
    ImageView contentImageView;

    @ViewById
    GifImageView iv_record_duration;

    @ViewById
    TextView tv_record_duration;

    @ViewById
    LinearLayout layout_record;

    @ViewById(R.id.iv_decoration)
    ImageView decorationView;

    @Bean
    DisplayOption displayOption;

    @ViewById(R.id.container)
    View tagContainer;

    @Bean
    UserUtil userUtil;

    public LeftItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        // A user id of 2 gets a bundled icon instead of an avatar loaded from its URL.
        if (model.getContent().getUser().getId() == 2) {
            avatarImageView.setImageResource(R.mipmap.friends_ic_feedback);
        } else {
            ImageLoader.getInstance().displayImage(model.getContent().getUser().getAvatarUrl(), avatarImageView, displayOption.mUserIconDisplayImageOptions);
        }
        bindTime();
        // A non-null body takes priority over any attached file. Every content view's visibility
        // is set on each branch because rows are recycled.
        if (model.getContent().getBody() != null) {
            setHtmlText(contentTextView, model.getContent().getBody());
            contentTextView.setVisibility(View.VISIBLE);
            contentImageView.setVisibility(View.GONE);
            layout_record.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.GONE);
            if (model.getContent().getFile() != null && model.getContent().getFile().getType() != null && model.getContent().getFile().getType() == TFileType.IMAGE) {
                contentImageView.setVisibility(View.VISIBLE);
                layout_record.setVisibility(View.GONE);
                if (model.getContent().getFile() != null) {
                    ImageLoader.getInstance().displayImage(model.getContent().getFile().getThumbUrl(), contentImageView, displayOption.mMsgDisplayImageOptions);
                }
            }
            else if (model.getContent().getFile() != null && model.getContent().getFile().getType() != null && model.getContent().getFile().getType() == TFileType.AUDIO) {
                // model.isCheck decides on each bind whether the play icon animates, so a recycled
                // row matches its current model.
                if (model.isCheck()) {
                    startPlaying();
                } else {
                    stopPlaying();
                }
                contentImageView.setVisibility(View.GONE);
                layout_record.setVisibility(View.VISIBLE);
                // The file's duration is formatted into the record_duration string resource.
                tv_record_duration.setText(getResources().getString(R.string.record_duration, model.getContent().getFile().getDuration()));
            } else {
                // A missing file or any type other than image or audio shows the not-supported
                // notice in the text view.
                contentImageView.setVisibility(View.GONE);
                layout_record.setVisibility(View.GONE);
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(R.string.toast_not_support_content_error);
            }
        }
        bindCert();
    }

    /**
     * Checks run in order super, official, special, so a user matching several gets only the first
     * badge. INVISIBLE keeps the badge's space in the layout.
     */
    private void bindCert() {
        TUser tUser = model.getContent().getUser();
        if (userUtil.isSuper(tUser)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(tUser)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isSpecial(tUser)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            decorationView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The "time" attribute is read from the model, and an empty or missing value hides the tag.
     */
    private void bindTime() {
        if (!StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        } else {
            tagText.setVisibility(View.GONE);
        }
    }

    @LongClick(R.id.container)
    void containerLongClick() {
        Bundle data = new Bundle();
        data.putString("key_action", "action_msg");
        data.putSerializable("key_data", model);
        EventBus.getDefault().post(data);
    }

    @Click(R.id.container)
    void contentClick() {
        // Taps on messages without a file are ignored.
        if (model.getContent().getFile() != null) {
            EventBus.getDefault().post(model);
        }
    }


    @Override
    public void startPlaying() {
        // The cast below assumes this resource's background is a GifDrawable.
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_gray);
        GifDrawable gifDrawable = (GifDrawable) iv_record_duration.getBackground();
        gifDrawable.start();
    }

    @Override
    public void stopPlaying() {
        // The instanceof check skips stopping when the background is still the static image.
        if (iv_record_duration.getBackground() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) iv_record_duration.getBackground();
            gifDrawable.stop();
        }
        // The static icon replaces the animation.
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_gray_static);
    }

}
