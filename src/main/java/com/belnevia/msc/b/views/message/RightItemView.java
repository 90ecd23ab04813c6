/*
 * Renders one outgoing chat message row. bindView reads the inherited model and fills in the
 * avatar and the optional time tag. It then shows exactly one of a text body, an image thumbnail
 * or an audio strip, followed by the send-status indicator and a badge for the sender's class.
 * User actions are broadcast on the default EventBus: a long press posts a Bundle with
 * "action_msg", a confirmed retry posts one with "action_retry", and a tap on file content posts
 * the model itself. startPlaying and stopPlaying switch the audio strip between an animated and a
 * static drawable.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.dialog.CustomDialog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@EViewGroup(R.layout.view_item_msg_right)
public class RightItemView extends BaseMessage {

    /**
     * Status codes compared with model.getStatus(): FAIL shows the retry button, DOING shows the
     * progress bar, and any other value hides both. OK matches the literal 0 that bindView uses to
     * choose HTML rendering.
     */
    public static final int OK = 0;
    public static final int DOING = 1;
    public static final int FAIL = 2;

    @ViewById(R.id.user_avatar)
    ImageView avatarImageView;
    @ViewById(R.id.content_text)
    HtmlTextView contentTextView;
    @ViewById(R.id.content_image)
    ImageView contentImageView;
    @ViewById(R.id.fail_btn)
    ImageView failBtn;
    @ViewById(R.id.progress_bar)
    ProgressBar progressBar;
    @ViewById(R.id.text)
    TextView tagText;
    @Bean
    UserUtil userUtil;
    @ViewById(R.id.iv_decoration)
    ImageView decorationView;

    @ViewById
    LinearLayout layout_record;
    @ViewById
    TextView tv_record_duration;
    @ViewById
    GifImageView iv_record_duration;

    @Bean
    DisplayOption displayOption;

    public RightItemView(Context context) {
        super(context);
    }

    @Click(R.id.fail_btn)
    void failBtnClick() {
        // Only the positive button retries: it posts the current model under "key_data" with
        // action "action_retry" so a subscriber can resend it. Cancel just dismisses the dialog.
        CustomDialog failDialog = new CustomDialog.Builder(getContext())
                .setTitle(R.string.chat_send_retry_title)
                .setMessage(R.string.chat_send_retry_content)
                .setPositiveButton(R.string.action_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Bundle b = new Bundle();
                                b.putString("key_action", "action_retry");
                                b.putSerializable("key_data", model);
                                EventBus.getDefault().post(b);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.action_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();
        failDialog.show();
    }

    @LongClick(R.id.container)
    void containerLongClick() {
        // Uses the same Bundle keys as the retry path, so subscribers must switch on "key_action"
        // to tell a long press from a retry.
        Bundle b = new Bundle();
        b.putString("key_action", "action_msg");
        b.putSerializable("key_data", model);
        EventBus.getDefault().post(b);
    }

    @Override
    public void bindView() {

        ImageLoader.getInstance().displayImage(model.getContent().getUser().getAvatarUrl(), avatarImageView, displayOption.mUserIconDisplayImageOptions);

        bindTime();

        // A non-null body wins over any attached file: the text is shown and the image and audio
        // views are hidden even if a file is present.
        if (model.getContent().getBody() != null) {
            // Status 0 (OK) renders the body as HTML. While sending or after a failure, the body
            // is shown as emoji text sized to the view's current text size.
            if (model.getStatus() == 0) {
                setHtmlText(contentTextView, model.getContent().getBody());
            } else {
                contentTextView.setText(getEmojiText(model.getContent().getBody(), (int) contentTextView.getTextSize()));
            }
            contentTextView.setVisibility(View.VISIBLE);
            contentImageView.setVisibility(View.GONE);
            layout_record.setVisibility(View.GONE);
        } else {

            contentTextView.setVisibility(View.GONE);
            // With no body, the file type decides: IMAGE shows the thumbnail, AUDIO shows the
            // record strip, and anything else, including a missing file or type, hides all three
            // content views.
            if (model.getContent().getFile() != null && model.getContent().getFile().getType() != null && model.getContent().getFile().getType() == TFileType.IMAGE) {
                contentImageView.setVisibility(View.VISIBLE);
                layout_record.setVisibility(View.GONE);

                if (model.getContent().getFile() != null) {
                    ImageLoader.getInstance().displayImage(model.getContent().getFile().getThumbUrl(), contentImageView, displayOption.mMsgDisplayImageOptions);
                }

            } else if (model.getContent().getFile() != null && model.getContent().getFile().getType() != null && model.getContent().getFile().getType() == TFileType.AUDIO) {
                // Rows are reused, so the animation is reset from the model's check flag on every
                // bind rather than carried over from an earlier message.
                if (model.isCheck()) {
                    startPlaying();
                } else {
                    stopPlaying();
                }
                contentImageView.setVisibility(View.GONE);
                layout_record.setVisibility(View.VISIBLE);
                tv_record_duration.setText(getResources().getString(R.string.record_duration, model.getContent().getFile().getDuration()));
            } else {
                contentImageView.setVisibility(View.GONE);
                layout_record.setVisibility(View.GONE);
            }
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so the bubble does not shift
        // when the status changes.
        if (model.getStatus() == FAIL) {
            failBtn.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else if (model.getStatus() == DOING) {
            failBtn.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            failBtn.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        bindCert();
    }

    /**
     * Badge priority is super, then official, then special; a user matching several gets only the
     * first. With no match the badge is INVISIBLE and keeps its space.
     */
    private void bindCert() {
        TUser user = model.getContent().getUser();
        if (userUtil.isSuper(user)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(user)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip01);

        } else if (userUtil.isSpecial(user)) {
            decorationView.setVisibility(View.VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            decorationView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tag collapses with GONE when the "time" attribute is null or empty.
     */
    private void bindTime() {
        if (StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        }
    }

    /**
     * Only messages with a file are forwarded. The model itself is posted, unlike the Bundle
     * events, so subscribers tell these apart by type.
     */
    @Click(R.id.content_layout)
    void contentClick() {
        if (model.getContent().getFile() != null)
            EventBus.getDefault().post(model);
    }

    // 开始播放录音
    @Override
    public void startPlaying() {
        LogUtil.d("ylm", "播放gif动画");
        // The animated play resource becomes the background, and its GifDrawable is started
        // explicitly.
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_green);
        ((GifDrawable) (iv_record_duration.getBackground())).start();
    }

    // 停止播放录音
    @Override
    public void stopPlaying() {
        // The instanceof check lets this run on a row that was never animated. The static resource
        // then replaces the background in every case.
        if (iv_record_duration.getBackground() instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) iv_record_duration.getBackground();
            if (gifDrawable != null)
                gifDrawable.stop();
        }
        iv_record_duration.setBackgroundResource(R.mipmap.friends_ic_play_green_static);
    }
}
