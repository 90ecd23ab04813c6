/*
 * Generated AndroidAnnotations subclass that supplies PictureView's resource and bean fields and
 * calls afterView once the view is ready. Each constructor runs init_ after PictureView's own
 * constructor has already inflated the layout. onFinishInflate then fires the notifier once, which
 * reaches onViewChanged and so afterView.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PictureView_
        extends PictureView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PictureView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PictureView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public PictureView_(Context context, boolean isLarge) {
        super(context, isLarge);
        init_();
    }

    /**
     * Factories for views made in code: without XML inflation nothing else calls onFinishInflate,
     * so afterView would never run and the slot widths would stay zero.
     */
    public static PictureView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PictureView_ instance = new PictureView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps afterView to a single run even if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below attaches to it, then
        // restores the previous one for enclosing views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = this.getContext().getResources();
        padding = resources_.getDimension(R.dimen.qa_margin_10);
        divider = resources_.getDimension(R.dimen.tweet_gridview_divider);
        this.displayOption = DisplayOption_.getInstance_(this.getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PictureView build(Context context, AttributeSet attrs) {
        PictureView_ instance = new PictureView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PictureView build(Context context, boolean isLarge) {
        PictureView_ instance = new PictureView_(context, isLarge);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }
}
