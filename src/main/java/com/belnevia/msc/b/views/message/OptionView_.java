/*
 * Extends OptionView by inflating view_popup_chat_option into the panel and binding picBtn and
 * cameraBtn. Each constructor calls init_, which registers this view on its own notifier.
 * onFinishInflate inflates once and fires that notifier, so onViewChanged looks up the two
 * buttons. The build factories call onFinishInflate themselves, so a panel created in code has its
 * buttons before it is returned.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OptionView_ extends OptionView implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation to one pass when build and the framework both call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OptionView_(Context context) {
        super(context);
        init_();
    }

    public OptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OptionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OptionView build(Context context) {
        OptionView_ instance = new OptionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_popup_chat_option, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The static notifier is swapped in only for registration, then put back so other views are
     * unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static OptionView build(Context context, AttributeSet attrs) {
        OptionView_ instance = new OptionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OptionView build(Context context, AttributeSet attrs, int defStyle) {
        OptionView_ instance = new OptionView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // There is no null check here, so an id missing from the layout leaves its getter
        // returning null.
        picBtn = (ImageView) hasViews.findViewById(R.id.picture_btn);
        cameraBtn = (ImageView) hasViews.findViewById(R.id.camera_btn);
    }
}
