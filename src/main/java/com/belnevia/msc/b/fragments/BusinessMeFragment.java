/*
 * Shows the logged-in employer's profile as a single pull-to-refresh list entry and keeps it
 * current. Once the views are bound, the list gets an adapter and a profile request is sent. Each
 * result goes through handleData, which updates the title, caches the profile and replaces the
 * list contents, whether it was fetched or delivered in a local broadcast. Pulling down, an
 * account-update broadcast and a profile broadcast without data all lead back to a new request,
 * and the first two wait a short UI-thread delay. The title bar's right button opens logout
 * through the hosting activity.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BLaunchActivity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.BEmployerHomeListDataService;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.b_fragment_business_me)
public class BusinessMeFragment extends BaseTitleBarFragment {

	@ViewById(R.id.list_view)
	PullToRefreshListView listView;
	@Inject
	TEmployerService.AsyncIface employerService;
	@Bean
	BEmployerHomeListDataService employerHomeListDataService;
	@Bean
	CacheManager cacheManager;

	SimpleModelAdapter adapter;
	/**
	 * Set in onAttach, and the cast means this fragment can only be attached to a BLaunchActivity.
	 * The logout button relies on it.
	 */
	BLaunchActivity launchActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		launchActivity = (BLaunchActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.b_fragment_business_me);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(5);
		titleBar.showRightText();
		// The right text button becomes logout; tapping it opens the hosting activity's logout
		// dialog instead of logging out directly.
		titleBar.setRightButtonText(R.string.string_logout);
		titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
			@Override
			public void onLeftActionChanged() {

			}

			@Override
			public void onRightActionChanged() {
				launchActivity.showLogoutDialog();
			}

			@Override
			public void onLeftToggleDomainAction() {

			}

			@Override
			public void onRightSecondryAction() {

			}
		});
	}

	@AfterViews
	void afterViews() {
		// The adapter must exist before getData, because handleData writes into it when the
		// response arrives.
		initListView();
		getData();
	}

	private void getData() {
		// Only the success path is overridden here, and each successful response goes through
		// handleData.
		employerService.getProfile(new Callback<TEmProfile>() {
			@Override
			public void onComplete(TEmProfile result) {
				handleData(result);
			}
		});
	}

	/**
	 * The subclass carries out the 500 ms delay by posting getData to a main-thread handler, so a
	 * pull-down starts its request only after that pause.
	 */
	@UiThread(delay = 500)
	void delayGetData() {
		getData();
	}

	private void initListView() {
		// The data service's factory decides how the item added in handleData is rendered.
		adapter = new SimpleModelAdapter(getActivity(), employerHomeListDataService.getFactory());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				delayGetData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

			}
		});
	}

	@Receiver(actions = {"com.belnevia.msc.b.action.refreshProfile"}, local = true)
	void refreshProfile(Intent intent) {
		// A broadcast may carry the updated profile under "data". Using it saves a round trip;
		// without it, the profile is fetched again.
		TEmProfile data = (TEmProfile) intent.getSerializableExtra("data");
		if (data != null) {
			handleData(data);
		} else {
			getData();
		}
	}

	private void handleData(TEmProfile result) {
		// Expects the profile to contain an employer with content; the title bar shows that
		// content's title.
		getTitleBar().setTitleName(result.getEmployer().getContent().getTitle());
		cacheManager.save(getActivity(), CacheManager.Cache.EMPLOYER_PROFILE, result);
		// Ends any pending pull gesture, then clears the list before adding, so the list holds
		// exactly one entry built from the latest profile.
		listView.onRefreshComplete();
		adapter.clearList();
		adapter.addItem(employerHomeListDataService.getBusinessEmployerHomeView(result));
		adapter.notifyDataSetChanged();
	}

	@Receiver(actions = {"com.belnevia.msc.b.updateaccount"}, local = true)
	void refreshAccount(Intent intent) {
		// Account changes wait a full second, twice the pull-down delay, before the profile is
		// fetched again.
		longDelayGetData();
	}

	@UiThread(delay = 1000)
	void longDelayGetData() {
		getData();
	}
}
