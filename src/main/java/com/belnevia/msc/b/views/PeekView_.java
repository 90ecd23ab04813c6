/*
 * Supplies PeekView's beans: init_ fetches the LauncherHandler and DisplayOption instances for
 * this context, and the three build methods mirror the three constructors. Unlike the other views,
 * onFinishInflate inflates nothing here, because PeekView inflates its own layout; it only fires
 * the notifier once.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeekView_ extends PeekView implements HasViews {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public PeekView_(Context context) {
		super(context);
		init_();
	}

	public PeekView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public PeekView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// The beans are assigned after PeekView's constructor has finished, so they are still null
		// while its init runs.
		launcherHandler = LauncherHandler_.getInstance_(getContext());
		displayOption = DisplayOption_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static PeekView build(Context context, AttributeSet attrs, int defStyle) {
		PeekView_ instance = new PeekView_(context, attrs, defStyle);
		// Called directly because no inflater calls onFinishInflate for a view created in code.
		instance.onFinishInflate();
		return instance;
	}

	public static PeekView build(Context context, AttributeSet attrs) {
		PeekView_ instance = new PeekView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static PeekView build(Context context) {
		PeekView_ instance = new PeekView_(context);
		instance.onFinishInflate();
		return instance;
	}

}
