/*
 * Builds TalentItemView in code by inflating view_talent_item once, binding the view fields by id
 * and wiring the click and checked-change handlers to the parent's methods. The constructor runs
 * init_, which registers this view on its own notifier and fills displayOption and launcherHandler
 * from their getInstance_ factories. build then calls onFinishInflate, which inflates and
 * notifies. That notification reaches onViewChanged, which looks up the views. A view made only
 * with the constructor has unbound fields until onFinishInflate runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TalentItemView_ extends TalentItemView implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate so that later calls skip inflating and binding again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TalentItemView_(Context context) {
		super(context);
		init_();
	}

	public static TalentItemView build(Context context) {
		TalentItemView_ instance = new TalentItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_talent_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		displayOption = DisplayOption_.getInstance_(getContext());
		launcherHandler = LauncherHandler_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		iv_head = (CircleImageView) hasViews.findViewById(R.id.iv_head);
		tvSchool = (TextView) hasViews.findViewById(R.id.tvSchool);
		tv_rate = (TextView) hasViews.findViewById(R.id.tv_rate);
		tv_attr = (TextView) hasViews.findViewById(R.id.tv_attr);
		tv_name = (TextView) hasViews.findViewById(R.id.tv_name);
		cb_select = (CheckBox) hasViews.findViewById(R.id.cb_select);
		// The container is held only as a local, because only its click listener is needed.
		View view_container = hasViews.findViewById(R.id.container);
		// Each null check skips wiring when the layout has no view with that id.
		if (view_container != null) {
			view_container.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TalentItemView_.this.container();
				}
			});
		}
		if (cb_select != null) {
			cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isCheck) {
					TalentItemView_.this.checkChange(compoundButton, isCheck);
				}
			});
		}
	}

}
