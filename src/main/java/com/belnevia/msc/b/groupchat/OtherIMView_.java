package com.belnevia.msc.b.groupchat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.views.HtmlTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

public final class OtherIMView_
    extends OtherIMView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OtherIMView_(Context context) {
        super(context);
        init_();
    }

    public static OtherIMView build(Context context) {
        OtherIMView_ instance = new OtherIMView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_msg_left, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayOption = DisplayOption_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvOrg = ((TextView) hasViews.findViewById(R.id.tvOrg));
        layout_record = ((LinearLayout) hasViews.findViewById(R.id.layout_record));
        avatarImageView = ((ImageView) hasViews.findViewById(R.id.user_avatar));
        contentTextView = ((HtmlTextView) hasViews.findViewById(R.id.content_text));
        tagText = ((TextView) hasViews.findViewById(R.id.text));
        tv_record_duration = ((TextView) hasViews.findViewById(R.id.tv_record_duration));
        tagContainer = hasViews.findViewById(R.id.container);
        iv_record_duration = ((GifImageView) hasViews.findViewById(R.id.iv_record_duration));
        contentImageView = ((ImageView) hasViews.findViewById(R.id.content_image));
        if (avatarImageView != null) {
            avatarImageView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    OtherIMView_.this.avatarClick();
                }

            }
            );
        }
        View view_content_layout = hasViews.findViewById(R.id.content_layout);
        if (view_content_layout!= null) {
            view_content_layout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    OtherIMView_.this.contentClick();
                }

            }
            );
            view_content_layout.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    OtherIMView_.this.containerLongClick();
                    return true;
                }

            }
            );
        }
    }

}
