/*
 * Subclass that AndroidAnnotations uses for AttachmentsView. The constructor reads the qa_margin_5
 * dimension into IMAGE_GAP. The first onFinishInflate fires a single view-changed notification.
 * build creates an instance in code and runs onFinishInflate itself.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttachmentsView_ extends AttachmentsView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AttachmentsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AttachmentsView build(Context context, AttributeSet attrs) {
        AttachmentsView_ instance = new AttachmentsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from notifying listeners again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in so any registration during init goes to it, and
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        IMAGE_GAP = getContext().getResources().getDimensionPixelSize(R.dimen.qa_margin_5);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
