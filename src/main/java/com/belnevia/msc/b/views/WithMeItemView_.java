/*
 * Extends WithMeItemView by filling its helper fields with singletons at construction, inflating
 * the with_me_item_view layout once, and then binding child views to its fields and wiring click
 * handlers. The constructor runs init_, which registers this view on its own notifier. Inflation,
 * through build or the framework's onFinishInflate, fires that notifier, which calls
 * onViewChanged. The view fields stay null until that inflation happens.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.utils.UserUtil_;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WithMeItemView_ extends WithMeItemView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated only once even if onFinishInflate runs more than once, for
     * example from build and then from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WithMeItemView_(Context context) {
        super(context);
        init_();
    }

    public static WithMeItemView build(Context context) {
        WithMeItemView_ instance = new WithMeItemView_(context);
        // Creating the view in code skips XML inflation, so this call inflates the layout and
        // binds the views before the caller gets the instance.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children to this view as their root, so findViewById in
            // onViewChanged can find them.
            inflate(getContext(), R.layout.with_me_item_view, this);
            // Calls onViewChanged on this view, the listener registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass runs after binding, so its code sees the view fields already set.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        displayOption = DisplayOption_.getInstance_(getContext());
        launchHandler = LauncherHandler_.getInstance_(getContext());
        userUtil = UserUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout leaves its field null, and a view of another type
        // makes the cast throw ClassCastException.
        tv_title_level = (TextView) hasViews.findViewById(R.id.tv_title_level);
        replyTextView = (TextView) hasViews.findViewById(R.id.reply);
        tv_time = (TextView) hasViews.findViewById(R.id.tv_time);
        iv_head = (CircleImageView) hasViews.findViewById(R.id.iv_head);
        tv_body = (HtmlTextView) hasViews.findViewById(R.id.tv_body);
        tv_name = (TextView) hasViews.findViewById(R.id.tv_name);
        tv_school = (TextView) hasViews.findViewById(R.id.tv_school);
        decorationView = (ImageView) hasViews.findViewById(R.id.iv_decoration);
        tv_parent_body = (TextView) hasViews.findViewById(R.id.tv_parent_body);
        {
            View view = hasViews.findViewById(R.id.head_layout);
            // A layout without this id gets no click listener instead of failing.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        WithMeItemView_.this.headClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.container);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        WithMeItemView_.this.containerClick();
                    }
                });
            }
        }
    }
}
