/*
 * Concrete subclass of BaseGroupIMVIew that supplies the display bean and binds the annotated
 * fields and click handlers by view id. init_ registers this instance on its own
 * OnViewChangedNotifier, and onFinishInflate fires that notifier once, which calls onViewChanged
 * to look up the child views and attach listeners. build creates an instance and calls
 * onFinishInflate itself, so the views are bound before the caller uses it.
 */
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

public final class BaseGroupIMVIew_
        extends BaseGroupIMVIew
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so view binding and listener setup run at most once per instance,
     * even if it is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BaseGroupIMVIew_(Context context) {
        super(context);
        init_();
    }

    public static BaseGroupIMVIew build(Context context) {
        BaseGroupIMVIew_ instance = new BaseGroupIMVIew_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped out so that registerOnViewChangedListener
        // attaches to this instance's notifier. The previous notifier is then restored so other
        // objects being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayOption = DisplayOption_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing among the children, leaving that field
        // null.
        iv_record_duration = (GifImageView) hasViews.findViewById(R.id.iv_record_duration);
        tvOrg = (TextView) hasViews.findViewById(R.id.tvOrg);
        tv_record_duration = (TextView) hasViews.findViewById(R.id.tv_record_duration);
        avatarImageView = (ImageView) hasViews.findViewById(R.id.user_avatar);
        layout_record = (LinearLayout) hasViews.findViewById(R.id.layout_record);
        tagText = (TextView) hasViews.findViewById(R.id.text);
        contentTextView = (HtmlTextView) hasViews.findViewById(R.id.content_text);
        contentImageView = (ImageView) hasViews.findViewById(R.id.content_image);
        tagContainer = (View) hasViews.findViewById(R.id.container);
        {

            // Listeners are attached only when the view exists; content_layout gets both a click
            // and a long-click listener.
            View view = hasViews.findViewById(R.id.user_avatar);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseGroupIMVIew_.this.avatarClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.content_layout);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseGroupIMVIew_.this.contentClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.content_layout);
            if (view != null) {
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        BaseGroupIMVIew_.this.containerLongClick();
                        // Returning true consumes the long press, so a normal click does not also
                        // fire.
                        return true;
                    }
                });
            }
        }
    }

}
