/*
 * Shows a multi-article message. The first content item supplies the headline and poster image,
 * and the remaining items are handed to a VerticalContainer. Tapping msgContainer opens the
 * message's top-level URL through LauncherHandler.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.VerticalContainer;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_msg_many)
public class ManyItemView extends BaseMessage {
    @Bean
    DisplayOption displayOption;

    @Bean
    LauncherHandler launcherHandler;

    @ViewById(R.id.text)
    TextView tagText;

    @ViewById
    TextView msgTitle;

    @ViewById
    ImageView msgPoster;

    @ViewById
    VerticalContainer msgManyContent;


    private ImageLoader imageLoader = ImageLoader.getInstance();

    public ManyItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        bindTime();
        List<TContent> list = model.getContent().getItems();
        // The items list must not be empty, because get(0) throws otherwise.
        TContent head = list.get(0);
        String title = head.getTitle();
        if (StringUtils.isEmpty(title)) {
            msgTitle.setVisibility(View.GONE);
        } else {
            msgTitle.setText(title);
            msgTitle.setVisibility(View.VISIBLE);
        }

        // Only the first file of the head item is used as the poster, and a null or empty list
        // hides it.
        List<TFile> files = head.getFiles();
        if (files != null && files.size() > 0) {
            TFile file = files.get(0);
            imageLoader.displayImage(file.getUrl(), msgPoster, displayOption.mActivityImageOptions);
            msgPoster.setVisibility(View.VISIBLE);
        } else {
            msgPoster.setVisibility(View.GONE);
        }

        // The sublist is copied into a new list. With 3 items this passes 2 to the container, and
        // with 1 item it passes an empty list.
        ArrayList<TContent> others = new ArrayList<>();
        others.addAll(list.subList(1, list.size()));

        msgManyContent.bindView(others);
    }

    /**
     * Same time-tag rule as the other message rows: an empty or missing "time" attribute hides the
     * tag.
     */
    private void bindTime() {
        if (!StringUtils.isEmpty(model.getAttr("time", String.class))) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(model.getAttr("time", String.class));
        } else {
            tagText.setVisibility(View.GONE);
        }
    }

    @Click
    void msgContainer() {
        // The URL comes from the message itself, not from any single item.
        launcherHandler.start(getContext(), model.getContent().getUrl());
    }
}
