/*
 * Binds TitleBar's fields from the msc_title_bar layout, wires three click targets to TitleBar's
 * handlers and then runs afterViews. The two-argument constructor lets LayoutInflater create it
 * from XML, and build does the same for code. Either way, init_ first registers this view on its
 * own notifier, restoring the previous global notifier afterwards. onFinishInflate then inflates
 * once, guarded by alreadyInflated_, and the notification runs onViewChanged. That looks up 13
 * views and attaches listeners to those that exist.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TitleBar_ extends TitleBar implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TitleBar_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	/**
	 * Code-built instances get no framework onFinishInflate call, so build makes it explicitly to
	 * inflate and bind.
	 */
	public static TitleBar build(Context context, AttributeSet attrs) {
		TitleBar_ instance = new TitleBar_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// When inflated from XML the framework calls onFinishInflate, and the flag keeps an extra
		// call from adding the layout twice.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.msc_title_bar, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		customView = (ViewGroup) hasViews.findViewById(R.id.custom_view);
		mTitleRightImage = (ImageView) hasViews.findViewById(R.id.title_delegate);
		progressBar = (ProgressBar) hasViews.findViewById(R.id.progressBar);
		left_text = (TextView) hasViews.findViewById(R.id.left_text);
		// The wrappers are plain Views, and clicks go to them rather than to the inner back and go
		// images.
		mActionGoWrapper = hasViews.findViewById(R.id.action_go_wrapper);
		mActionBack = (ImageView) hasViews.findViewById(R.id.action_back);
		mActionBackWrapper = hasViews.findViewById(R.id.action_back_wrapper);
		mActionGo = (ImageView) hasViews.findViewById(R.id.action_go);
		mActionWord = (TextView) hasViews.findViewById(R.id.action_word);
		container = hasViews.findViewById(R.id.title_container);
		bgView = hasViews.findViewById(R.id.bg_view);
		action_second_right = (ImageView) hasViews.findViewById(R.id.action_second_right);
		mTitleName = (TextView) hasViews.findViewById(R.id.title_name);
		if (action_second_right != null) {
			action_second_right.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TitleBar_.this.action_second_right();
				}
			});
		}
		if (mActionGoWrapper != null) {
			mActionGoWrapper.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TitleBar_.this.action_go_wrapper();
				}
			});
		}
		if (mActionBackWrapper != null) {
			mActionBackWrapper.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TitleBar_.this.action_back_wrapper();
				}
			});
		}
		// afterViews runs only after all 13 fields are assigned, so TitleBar's setup can use any
		// of them. Views missing from the layout stay null.
		afterViews();
	}

}
