/*
 * Provides the concrete view for `CreditDetailItemView`. Construction resolves the positive and
 * negative amount colors and registers with a per-instance notifier. `onFinishInflate` inflates
 * `credit_detail_itemview` once, and the notification makes `onViewChanged` fill the four child
 * fields. The view has no click handling. Instances created in code come from `build`, which
 * performs the inflation step.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditDetailItemView_
        extends CreditDetailItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if both the framework and `build` invoke `onFinishInflate`.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CreditDetailItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creating the view and inflating it in one call ensures the fields used by `bindView` are not
     * null.
     */
    public static CreditDetailItemView build(Context context) {
        CreditDetailItemView_ instance = new CreditDetailItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.credit_detail_itemview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration happens against this instance's notifier only, and the previous global notifier
     * is put back afterward. Both colors are loaded here, before any bind can read them.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getContext().getResources();
        this.color_amount_negative = resources_.getColor(R.color.color_amount_negative);
        this.color_amount_positive = resources_.getColor(R.color.color_amount_positive);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        numView = ((TextView) hasViews.findViewById(R.id.tv_num));
        timeView = ((TextView) hasViews.findViewById(R.id.tv_time));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        avatarView = ((ImageView) hasViews.findViewById(R.id.iv_avatar));
    }

}
