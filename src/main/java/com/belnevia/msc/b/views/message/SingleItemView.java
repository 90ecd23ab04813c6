/*
 * Renders a card-style message from the first item of the message content. The title, body and
 * first file's image each appear only when present, along with the optional time tag. Tapping the
 * container opens the message URL through LauncherHandler and records a tracking event carrying
 * the sender id and a title.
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
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.view_item_msg_single)
public class SingleItemView extends BaseMessage {
    @ViewById
    TextView msgTitle, msgContent;
    @ViewById
    ImageView msgPoster;

    @ViewById(R.id.text)
    TextView tagText;
    private ImageLoader imageLoader;

    @Bean
    DisplayOption displayOption;


    @Bean
    LauncherHandler launcherHandler;

    public SingleItemView(Context context) {
        super(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void bindView() {
        bindTime();

        // Only the first item is displayed; any further items in the list are not shown.
        TContent content = model.getContent().getItems().get(0);
        String title = content.getTitle();
        if (TextUtils.isEmpty(title)) {
            msgTitle.setVisibility(GONE);
        } else {
            msgTitle.setText(title);
            msgTitle.setVisibility(VISIBLE);
        }
        String body = content.getBody();
        if (TextUtils.isEmpty(body)) {
            msgContent.setVisibility(GONE);
        } else {
            msgContent.setText(body);
            msgContent.setVisibility(VISIBLE);
        }
        List<TFile> files = content.getFiles();
        // The poster uses the file's full URL rather than a thumbnail, and collapses when the file
        // list is null or empty.
        if (files != null && files.size() > 0) {
            imageLoader.displayImage(files.get(0).getUrl(), msgPoster, displayOption.mActivityImageOptions);
            msgPoster.setVisibility(VISIBLE);
        } else {
            msgPoster.setVisibility(GONE);
        }

    }

    /**
     * GONE when the "time" attribute is null or empty, so the row loses the tag's space.
     */
    private void bindTime() {
        if (StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        }
    }

    @Click
    void msgContainer() {
        launcherHandler.start(getContext(),
                model.getContent().getUrl());
        // Tracking params always start with the sender id. The title comes from the nested content
        // when it is present, otherwise from the first item, and is omitted when the item list is
        // empty.
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(model.getContent().getUser().getId()));
        if (model.getContent().getContent()!=null) {
            params.add(model.getContent().getContent().getTitle());
        }else if(model.getContent().getItems().size()>0){
            TContent content = model.getContent().getItems().get(0);
            params.add(content.getTitle());
        }
        appTrackService.track("私信会话页面",
                "消息", params);
    }

}
