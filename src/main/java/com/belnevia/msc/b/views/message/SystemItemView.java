/*
 * Renders a system notification row. The message body goes into the title view as HTML, and the
 * avatar is either a bundled icon or loaded from a URL. An optional nested content block shows its
 * first file's thumbnail and an HTML body. The clickable content area appears only when some URL
 * exists; contentClick opens it and records a tracking event. The dialog area opens the message's
 * own URL without tracking.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.type.TFile;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.view_item_msg_sys)
public class SystemItemView extends BaseMessage {

    public static final String TAG = SystemItemView.class.getSimpleName();
    @ViewById(R.id.content_text)
    HtmlTextView contentTextView;

    @ViewById(R.id.content_image)
    ImageView contentImageView;

    @Bean
    LauncherHandler launcherHandler;

    @ViewById(R.id.dialog_layout)
    View dialog_layout;

    @ViewById(R.id.user_avatar)
    ImageView userAvatar;

    @ViewById(R.id.content_layout)
    View contentView;

    @ViewById(R.id.text)
    TextView tagText;

    @Bean
    DisplayOption displayOption;

    @ViewById(R.id.sub_content_layout)
    View subContentView;

    @ViewById(R.id.title_text)
    HtmlTextView titleTextView;

    public SystemItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {

        bindTime();
        setHtmlText(titleTextView, model.getContent().getBody());
        // Sender id 8 gets the bundled system-messages icon instead of a remotely loaded avatar.
        if (model.getContent().getUser().getId() == 8l) {
            userAvatar.setImageResource(R.mipmap.friends_ic_systemmessages);
        } else {
            ImageLoader.getInstance().displayImage(model.getContent().getUser().getAvatarUrl(), userAvatar, displayOption.mUserIconDisplayImageOptions);
        }


        if (model.getContent().getContent() != null) {
            subContentView.setVisibility(View.VISIBLE);
            // With a file, the thumbnail shows and the sub-block stays visible even when the
            // nested body is empty. Without a file, the sub-block hides when the nested body is
            // null or empty.
            if (model.getContent().getContent().getFiles().size() > 0) {


                contentImageView.setVisibility(View.VISIBLE);

                String imageUrl = model.getContent().getContent().getFiles().get(0).getThumbUrl();
                ImageLoader.getInstance().displayImage(imageUrl, contentImageView, displayOption.mMsgDisplayImageOptions);
            } else {
                contentImageView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(model.getContent().getContent().getBody())) {
                    subContentView.setVisibility(View.GONE);
                } else {
                    subContentView.setVisibility(View.VISIBLE);
                }
            }

            // A null nested body becomes an empty string, so a reused row's previous HTML is
            // cleared rather than left on screen.
            if (model.getContent().getContent().getBody() != null) {
                contentTextView.setHtml(model.getContent().getContent().getBody(), true);
            } else {
                contentTextView.setHtml("", true);
            }
        } else {
            subContentView.setVisibility(View.GONE);
        }

        // Hidden only when both the message URL and the nested URL are empty. The click handler
        // opens the message's own URL, or the nested URL when the own URL is empty.
        if (TextUtils.isEmpty(model.getContent().getUrl()) && (model.getContent().getContent() == null || TextUtils.isEmpty(model.getContent().getContent().getUrl()))) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Unlike the other rows, a missing time uses INVISIBLE, so the tag's space is kept.
     */
    private void bindTime() {
        if (StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(View.INVISIBLE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        }
    }

    @Click(R.id.content_layout)
    void contentClick() {
        String url = model.getContent().getUrl();
        if (TextUtils.isEmpty(url) && model.getContent().getContent() != null) {
            url = model.getContent().getContent().getUrl();
        }
        launcherHandler.start(getContext(),
                url);
        TMsg tMsg = model.getContent();
        // Tracking params are the sender id, plus the nested title only when nested content
        // exists.
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(model.getContent().getUser().getId()));
        if (tMsg.getContent() != null) {
            params.add(model.getContent().getContent().getTitle());
        }
        appTrackService.track("私信会话页面",
                "消息", params);

    }

    @Click(R.id.dialog_layout)
    void dialogLayoutClick() {
        // Opens getUrl() directly, with no nested fallback and no tracking event.
        launcherHandler.start(getContext(), model.getContent().getUrl());
    }
}
