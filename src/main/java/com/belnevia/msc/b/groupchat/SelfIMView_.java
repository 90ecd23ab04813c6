package com.belnevia.msc.b.groupchat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.views.HtmlTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

public final class SelfIMView_
    extends SelfIMView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelfIMView_(Context context) {
        super(context);
        init_();
    }

    public static SelfIMView build(Context context) {
        SelfIMView_ instance = new SelfIMView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_msg_right, this);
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
        tv_record_duration = ((TextView) hasViews.findViewById(R.id.tv_record_duration));
        tagContainer = hasViews.findViewById(R.id.container);
        contentImageView = ((ImageView) hasViews.findViewById(R.id.content_image));
        iv_record_duration = ((GifImageView) hasViews.findViewById(R.id.iv_record_duration));
        avatarImageView = ((ImageView) hasViews.findViewById(R.id.user_avatar));
        contentTextView = ((HtmlTextView) hasViews.findViewById(R.id.content_text));
        layout_record = ((LinearLayout) hasViews.findViewById(R.id.layout_record));
        tagText = ((TextView) hasViews.findViewById(R.id.text));
        failBtn = ((ImageView) hasViews.findViewById(R.id.fail_btn));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progress_bar));
        if (avatarImageView != null) {
            avatarImageView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelfIMView_.this.avatarClick();
                }

            }
            );
        }
        View view_content_layout = hasViews.findViewById(R.id.content_layout);
        if (view_content_layout!= null) {
            view_content_layout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelfIMView_.this.contentClick();
                }

            }
            );
            view_content_layout.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    SelfIMView_.this.containerLongClick();
                    return true;
                }

            }
            );
        }
        View _same_failBtn = failBtn;
        if (_same_failBtn != null) {
            _same_failBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelfIMView_.this.failBtnClick();
                }

            }
            );
        }
        View vflBody = hasViews.findViewById(R.id.flBody);
        if (vflBody != null) {
            vflBody.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelfIMView_.this.contentClick();
                }

            }
            );
            vflBody.setOnLongClickListener(new OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    SelfIMView_.this.containerLongClick();
                    return true;
                }

            }
            );
        }
    }

}
