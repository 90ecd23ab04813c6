/*
 * Subclass that AndroidAnnotations uses for BCreditTopView. The first onFinishInflate inflates
 * layout_credit_topview into this view and notifies the instance's notifier. That notification
 * calls onViewChanged, which looks up the three views and routes the button's clicks to btnAction.
 * build creates an instance in code and calls onFinishInflate itself.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BCreditTopView_ extends BCreditTopView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BCreditTopView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BCreditTopView build(Context context, AttributeSet attrs) {
        BCreditTopView_ instance = new BCreditTopView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated before notifying so that onViewChanged can find the views by
            // id.
            inflate(getContext(), R.layout.layout_credit_topview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This view registers as a listener on its own notifier, which the swap routes
        // registration to. The previous notifier is restored afterwards.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is set from findViewById, so an id missing from the layout leaves that field
        // null.
        btnAction = (Button) hasViews.findViewById(R.id.btnAction);
        tvLevel = (TextView) hasViews.findViewById(R.id.tvLevel);
        tv_current_credit = (TextView) hasViews.findViewById(R.id.tv_current_credit);
        // A click listener is attached only when the button exists in the inflated layout.
        if (btnAction != null) {
            btnAction.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    BCreditTopView_.this.btnAction();
                }
            });
        }
    }

}
