/*
 * Subclass that inflates the job stats layout, looks up each view field of MainJobStatsView by id
 * and wires the two click areas to their handlers. init_ temporarily swaps the global notifier so
 * that registering this object as a listener lands on its own notifier. onFinishInflate later
 * inflates the layout and fires that notifier, which calls onViewChanged to fill the fields. build
 * creates an instance and runs onFinishInflate directly, so the view works without XML inflation.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainJobStatsView_ extends MainJobStatsView implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private boolean alreadyInflated_ = false;

	public MainJobStatsView_(Context context) {
		super(context);
		init_();
	}

	public static MainJobStatsView build(Context context) {
		MainJobStatsView_ instance = new MainJobStatsView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag makes inflation happen once even if onFinishInflate runs a second time, for
		// example once from build and once from the framework.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.main_job_stats_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Restores the previous global notifier so views constructed around this one keep
		// registering on their own notifiers.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		tvPtTime = ((TextView) hasViews.findViewById(R.id.tvPtTime));
		tvHireNum = ((TextView) hasViews.findViewById(R.id.tvHireNum));
		llPercent = ((LinearLayout) hasViews.findViewById(R.id.llPercent));
		tvPtName = ((TextView) hasViews.findViewById(R.id.tvPtName));
		tvNum = ((TextView) hasViews.findViewById(R.id.tvNum));
		tvPercent = ((TextView) hasViews.findViewById(R.id.tvPercent));
		llLeft = ((LinearLayout) hasViews.findViewById(R.id.llLeft));
		llHired = ((LinearLayout) hasViews.findViewById(R.id.llHired));
		tvRadio = ((TextView) hasViews.findViewById(R.id.tvRadio));
		tvLeft = ((TextView) hasViews.findViewById(R.id.tvLeft));
		tvSuggest = ((TextView) hasViews.findViewById(R.id.tvSuggest));
		View view_rl_job_radar = hasViews.findViewById(R.id.rl_job_radar);
		// Listeners are set only if the layout contains the view; a missing id leaves that click
		// unhandled instead of throwing.
		if (view_rl_job_radar != null) {
			view_rl_job_radar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					MainJobStatsView_.this.clickJobRadar();
				}
			});
		}
		View view_llPt = hasViews.findViewById(R.id.llPt);
		if (view_llPt != null) {
			view_llPt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					MainJobStatsView_.this.clickPt();
				}
			});
		}
	}

}
