/*
 * Extends ThreeDymanicBtnView by inflating the three_dymanic_view layout into itself and binding
 * its views. It fills the parent's fields with three number labels, three name labels and three
 * clickable rows, and injects two colours and a launcher handler. Each constructor runs init_,
 * which registers this view with its own notifier while that notifier is swapped in. Inflation in
 * onFinishInflate then fires the notifier, so onViewChanged looks up the views and attaches click
 * listeners. The build factories call onFinishInflate themselves, so a view created in code is
 * populated before it is returned.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreeDymanicBtnView_ extends ThreeDymanicBtnView implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the views are bound only once, even
     * when build has already called it and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ThreeDymanicBtnView_(Context context) {
        super(context);
        init_();
    }

    public ThreeDymanicBtnView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ThreeDymanicBtnView build(Context context) {
        ThreeDymanicBtnView_ instance = new ThreeDymanicBtnView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as the root attaches the children to this view, which is why
            // findViewById on this view finds them in onViewChanged.
            inflate(getContext(), R.layout.three_dymanic_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped to this instance's notifier so that
        // registerOnViewChangedListener attaches to it, then put back at the end so other views
        // keep registering with their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = getContext().getResources();
        // Colours and the launcher are resolved at construction, before any layout exists, so they
        // are already set when onViewChanged runs.
        zeroColor = resources_.getColor(R.color.qa_color_686868);
        posNumColor = resources_.getColor(R.color.qa_color_ff7437);
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ThreeDymanicBtnView build(Context context, AttributeSet attrs) {
        ThreeDymanicBtnView_ instance = new ThreeDymanicBtnView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvDown1Num = (TextView) hasViews.findViewById(R.id.tvDown1Num);
        tvDown2Num = (TextView) hasViews.findViewById(R.id.tvDown2Num);
        tvDown3Num = (TextView) hasViews.findViewById(R.id.tvDown3Num);
        llDown1 = (LinearLayout) hasViews.findViewById(R.id.llDown1);
        llDown3 = (LinearLayout) hasViews.findViewById(R.id.llDown3);
        tvDown2Name = (TextView) hasViews.findViewById(R.id.tvDown2Name);
        tvDown3Name = (TextView) hasViews.findViewById(R.id.tvDown3Name);
        tvDown1Name = (TextView) hasViews.findViewById(R.id.tvDown1Name);
        llDown2 = (LinearLayout) hasViews.findViewById(R.id.llDown2);
        // An id missing from the layout leaves its field null, and the row then simply gets no
        // listener instead of failing.
        if (llDown1!= null) {
            llDown1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // All three rows call clickLayout with the tapped view, so clickLayout has to
                    // tell the rows apart by that view.
                    ThreeDymanicBtnView_.this.clickLayout(view);
                }
            });
        }
        if (llDown2!= null) {
            llDown2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ThreeDymanicBtnView_.this.clickLayout(view);
                }
            });
        }
        if (llDown3!= null) {
            llDown3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ThreeDymanicBtnView_.this.clickLayout(view);
                }
            });
        }
    }
}
