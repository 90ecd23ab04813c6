/*
 * Subclass whose init_ registers it on its own notifier and obtains the LauncherHandler and
 * DisplayOption instances. onFinishInflate then inflates the poster layout once, binds posterView
 * by id and runs afterViews. Both build methods construct an instance and call onFinishInflate, so
 * it is ready without XML inflation.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.util.AttributeSet;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.widget.views.poster.PosterView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainPosterItemView_ extends MainPosterItemView implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private boolean alreadyInflated_ = false;

	public MainPosterItemView_(Context context) {
		super(context);
		init_();
	}

	public MainPosterItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static MainPosterItemView build(Context context, AttributeSet attrs) {
		MainPosterItemView_ instance = new MainPosterItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_item_main_poster, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The beans are set here, during construction, so they exist before bindView or a poster
		// click uses them.
		launcherHandler = LauncherHandler_.getInstance_(getContext());
		options = DisplayOption_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static MainPosterItemView build(Context context) {
		MainPosterItemView_ instance = new MainPosterItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		posterView = ((PosterView) hasViews.findViewById(R.id.poster_view));
		// afterViews must follow the lookup because it sets the click listener on posterView.
		afterViews();
	}

}
