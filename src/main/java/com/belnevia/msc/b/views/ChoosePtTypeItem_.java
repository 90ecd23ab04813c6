/*
 * Builds and wires the concrete view for the pay-type choice item. The constructors register the
 * view with its own notifier. `onFinishInflate` then inflates `item_choose_pttype` and fires that
 * notifier. This runs `onViewChanged`, which looks up `tv_job_name` and routes clicks on
 * `rl_current_job` to `itemClick`. Code that creates the view in Java should use a `build`
 * factory, because the plain constructors never inflate.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoosePtTypeItem_
        extends ChoosePtTypeItem
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice. The framework calls `onFinishInflate` after XML inflation,
     * and `build` calls it directly, so without this flag the layout would be added again on each
     * call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChoosePtTypeItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls `onFinishInflate` right away, so a view created in code has its children inflated and
     * its fields bound before it is returned.
     */
    public static ChoosePtTypeItem build(Context context) {
        ChoosePtTypeItem_ instance = new ChoosePtTypeItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies. Later calls skip straight to the superclass
        // hook, so children and click listeners are not duplicated.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_choose_pttype, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is static in scope. Installing this instance's notifier, registering, then
        // restoring the previous one makes `this` listen only to its own inflation, and leaves any
        // enclosing view's notifier intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public ChoosePtTypeItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ChoosePtTypeItem build(Context context, AttributeSet attrs) {
        ChoosePtTypeItem_ instance = new ChoosePtTypeItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no tv_job_name, the field stays null; without rl_current_job no click
        // listener is attached.
        tv_job_name = ((TextView) hasViews.findViewById(R.id.tv_job_name));
        {
            // The click target is looked up separately from the field, so a layout without
            // `rl_current_job` gets no listener and `itemClick` is never reached.
            View view = hasViews.findViewById(R.id.rl_current_job);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        itemClick();
                    }

                });
            }
        }
    }

}
