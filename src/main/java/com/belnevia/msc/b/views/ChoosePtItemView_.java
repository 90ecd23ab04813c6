/*
 * Subclass of ChoosePtItemView that wires it up. The constructor reads two colour resources into
 * qa_color_9c9c9c and qa_color_2b2b2b, and build() inflates view_choose_pt once. The notification
 * that follows runs onViewChanged to fill the seven view fields and attach listeners. Row clicks
 * go to container(), and radio changes go to rb_pt_name().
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

public final class ChoosePtItemView_ extends ChoosePtItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChoosePtItemView_(Context context) {
        super(context);
        init_();
    }

    public static ChoosePtItemView build(Context context) {
        ChoosePtItemView_ instance = new ChoosePtItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a later onFinishInflate call from inflating the layout a second time.
        // super.onFinishInflate runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_choose_pt, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's notifier is current only while this listener registers and the colours
        // load. The previous notifier is then restored, so only this view's notifyViewChanged
        // reaches its onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getContext().getResources();
        qa_color_9c9c9c = resources.getColor(R.color.qa_color_9c9c9c);
        qa_color_2b2b2b = resources.getColor(R.color.qa_color_2b2b2b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_status = (TextView) hasViews.findViewById(R.id.tv_status);
        container = (RelativeLayout) hasViews.findViewById(R.id.container);
        tv_pt_name = (TextView) hasViews.findViewById(R.id.tv_pt_name);
        tvPtStats = (TextView) hasViews.findViewById(R.id.tvPtStats);
        tvNeed = (TextView) hasViews.findViewById(R.id.tvNeed);
        rb_pt_name = (RadioButton) hasViews.findViewById(R.id.rb_pt_name);
        tv_time = (TextView) hasViews.findViewById(R.id.tv_time);
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChoosePtItemView_.this.container();
                }
            });
        }
        if (rb_pt_name != null) {
            // This listener also fires for setChecked calls made in code. That is why
            // ChoosePtItemView guards its handler with the binding flag.
            rb_pt_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ChoosePtItemView_.this.rb_pt_name(buttonView, isChecked);
                }
            });
        }
    }

}
