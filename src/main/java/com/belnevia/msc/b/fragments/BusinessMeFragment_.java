/*
 * Subclass that supplies the wiring the annotations on BusinessMeFragment ask for. In onCreate it
 * installs its own view notifier, looks up the data-service and cache-manager instances, fills
 * both intent filters and registers both receivers with the local broadcast manager, then restores
 * the previous notifier. After the view is created, onViewCreated fires the notifier, which binds
 * the list view and calls afterViews. The two delayed methods post the parent's versions to a
 * main-looper handler, and onDestroy unregisters the receivers. Instances are made through
 * builder().
 */
package com.belnevia.msc.b.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.services.BEmployerHomeListDataService_;
import com.belnevia.msc.b.utils.CacheManager_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusinessMeFragment_ extends BusinessMeFragment implements HasViews, OnViewChangedListener {

	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private final IntentFilter intentFilter1_ = new IntentFilter();

	private final BroadcastReceiver refreshProfileReceiver_ = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refreshProfile(intent);
		}
	};

	private final IntentFilter intentFilter2_ = new IntentFilter();

	private final BroadcastReceiver refreshAccountReceiver_ = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refreshAccount(intent);
		}
	};

	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this fragment's notifier around init_ makes the listener registration in
		// init_ land on it. The previous notifier is put back at the end so other components keep
		// theirs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// The filters are filled in init_, so registration must come after it. The receivers stay
		// registered until onDestroy, even while the view is destroyed.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshProfileReceiver_, intentFilter1_);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshAccountReceiver_, intentFilter2_);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Returns null before the first onCreateView and between onDestroyView and the next
		// onCreateView.
		return (contentView_ == null) ? null : (View) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Prefers whatever view the parent builds and inflates the layout here only if the parent
		// returned null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.b_fragment_business_me, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the parent call, so lookups after teardown return null instead of views
		// from the old hierarchy.
		contentView_ = null;
		super.onDestroyView();
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		employerHomeListDataService = BEmployerHomeListDataService_.getInstance_(getActivity());
		cacheManager = CacheManager_.getInstance_(getActivity());
		intentFilter1_.addAction("com.belnevia.msc.b.action.refreshProfile");
		intentFilter2_.addAction("com.belnevia.msc.b.updateaccount");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged once per view creation, so afterViews runs again each time the view
		// is recreated.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The list view must be bound before afterViews, which sets its adapter and listener.
		listView = ((PullToRefreshListView) hasViews.findViewById(R.id.list_view));
		afterViews();
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshProfileReceiver_);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshAccountReceiver_);
		super.onDestroy();
	}

	@Override
	public void longDelayGetData() {
		// Each call posts a new runnable and repeated calls are not merged, so two account
		// broadcasts within a second lead to two fetches.
		handler_.postDelayed(new Runnable() {
			@Override
			public void run() {
				BusinessMeFragment_.super.longDelayGetData();
			}
		}, 1000);
	}

	@Override
	public void delayGetData() {
		handler_.postDelayed(new Runnable() {
			@Override
			public void run() {
				BusinessMeFragment_.super.delayGetData();
			}
		}, 500);
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BusinessMeFragment> {

		@Override
		public BusinessMeFragment build() {
			BusinessMeFragment_ fragment_ = new BusinessMeFragment_();
			// args is inherited from FragmentBuilder and becomes the new fragment's arguments.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
