/*
 * Clickable row that shows a content item's title and its first file's thumbnail; a tap opens the
 * item's URL through LauncherHandler and posts the item on the default EventBus. The layout is
 * inflated in the constructor, while launcherHandler and displayOption are assigned afterwards by
 * PeekView_'s init_. bindView and clicks therefore need a PeekView_ instance.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PeekView extends RelativeLayout implements View.OnClickListener {

    @Bean
    LauncherHandler launcherHandler;
    @Bean
    DisplayOption displayOption;

    private Context mContext;
    private TextView mPickContent;
    private ImageView mPickImageView;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Stays null until bindView runs, so clicks before binding do nothing.
     */
    TContent content;

    public PeekView(Context context) {
        super(context);
        init(context, null);
    }

    public PeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating here, rather than in onFinishInflate, means the children exist as soon as any
        // constructor returns.
        inflater.inflate(R.layout.view_pick_msg, this);
        mPickContent = (TextView) findViewById(R.id.pickContent);
        mPickImageView = (ImageView) findViewById(R.id.pickImageView);
        setOnClickListener(this);
    }

    public void bindView(TContent entity){
        content = entity;
        mPickContent.setText(entity.getTitle());
        List<TFile> files = entity.getFiles();
        if(files != null && files.size()> 0){
            // Only the first file is shown, and displayOption must already be assigned.
            imageLoader.displayImage(files.get(0).getThumbUrl(), mPickImageView, displayOption.mImageOptions);
        }else{
            // Clearing the image keeps a reused view from showing an earlier item's thumbnail.
            mPickImageView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if(content != null){
            // 处理URL
            launcherHandler.start(getContext(), content.getUrl());
            // The URL is launched before the content is posted to subscribers.
            EventBus.getDefault().post(content);
        }
    }
}
