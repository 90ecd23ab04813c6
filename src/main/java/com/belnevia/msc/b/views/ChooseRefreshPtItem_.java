/*
 * Provides the concrete row view for `ChooseRefreshPtItem`. `init_` resolves the two text colors
 * from resources and registers the view with its own notifier. `onFinishInflate` inflates
 * `view_choose_pt` once and notifies, which makes `onViewChanged` look up the six child views. The
 * same step sends container clicks to `container()` and radio checked changes to
 * `rb_pt_name(...)`. Views created in code must go through `build` to be inflated.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseRefreshPtItem_
    extends ChooseRefreshPtItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one time when both the framework and `build` call `onFinishInflate`.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChooseRefreshPtItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Inflates right after construction, so `bindView` can use the child fields immediately.
     */
    public static ChooseRefreshPtItem build(Context context) {
        ChooseRefreshPtItem_ instance = new ChooseRefreshPtItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and wires listeners. A second call would otherwise attach a
        // second copy of the layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_choose_pt, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier the current one so registration targets it, then
        // restores whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colors are read in the constructor, before inflation, so `qa_color_9c9c9c` and
        // `qa_color_2b2b2b` are already set when `bindView` runs.
        Resources resources_ = getContext().getResources();
        this.qa_color_9c9c9c = resources_.getColor(R.color.qa_color_9c9c9c);
        this.qa_color_2b2b2b = resources_.getColor(R.color.qa_color_2b2b2b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_pt_name = ((TextView) hasViews.findViewById(R.id.tv_pt_name));
        tv_status = ((TextView) hasViews.findViewById(R.id.tv_status));
        container = ((RelativeLayout) hasViews.findViewById(R.id.container));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        rb_pt_name = ((RadioButton) hasViews.findViewById(R.id.rb_pt_name));
        tvNeed = ((TextView) hasViews.findViewById(R.id.tvNeed));
        {
            View view = hasViews.findViewById(R.id.container);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        container();
                    }

                });
            }
        }
        {
            // The checked-change listener is attached only if the found view is a
            // `CompoundButton`, so a layout with a different widget under this id gets no
            // selection callback.
            View view = hasViews.findViewById(R.id.rb_pt_name);
            if (view instanceof android.widget.CompoundButton) {
                ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        rb_pt_name(compoundButton, checked);
                    }

                });
            }
        }
    }

}
