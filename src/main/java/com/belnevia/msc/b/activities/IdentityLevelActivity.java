/*
 * Shows an employer's credit summary above a two-tab pager. The summary comes from the employer
 * profile's attrs. A profile passed as an extra is rendered at once; otherwise it is fetched
 * first. A local account-update broadcast refetches it two seconds later. While resumed, the
 * activity takes Boolean EventBus events that switch the drag layout's touch mode, and paging
 * recolors the two tab labels.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.BCreditFragment;
import com.belnevia.msc.b.fragments.BCreditFragment_;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.pager.PagerModelFactory;
import com.belnevia.msc.b.listhelper.pager.SimplePagerAdapter;
import com.belnevia.msc.b.models.BCreditEntity;
import com.belnevia.msc.b.views.BCreditTopView;
import com.belnevia.msc.b.views.BCreditTopView_;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.pay.TPayService;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.activity_identity_level)
public class IdentityLevelActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	@ViewById(R.id.qa_mainlist_view_pager)
	ViewPager viewPager;
	@ViewById(R.id.qa_mainlist_indicator)
	PagerSlidingTabStrip tabPageIndicator;
	@ViewById(R.id.qa_drag_layout)
	DragTopLayout dragTopLayout;
	@Inject
	TEmployerService.AsyncIface employerService;
	@Inject
	TPayService.AsyncIface payService;
	@Extra
	TEmProfile profile;
	@ViewById(R.id.creditTopView)
	BCreditTopView topView;
	/**
	 * Created on the first handleData call and reused afterwards; each render rebuilds the top
	 * view's model from it.
	 */
	private BCreditEntity entity;
	SimplePagerAdapter adapter;

	@ColorRes(R.color.qa_color_1bcd90)
	int selectedColor;

	@ColorRes(R.color.qa_color_767676)
	int unselectedColor;

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(3);
		titleBar.setTitleName(R.string.string_title_company_credit);
	}

	@AfterViews
	void afterViews() {
		// A profile extra skips the network fetch on first display.
		if (profile != null) {
			getBalance();
		} else {
			getBalanceAndProfile();
		}
		initViewPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered only between onResume and onPause, so onEvent is delivered only while this
		// screen is in the foreground.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	private void initViewPager() {
		PagerModelFactory pagerModelFactory = new PagerModelFactory();
		// Titles come from the b_credit_titles array and pair with the fragments from getFragments
		// by position.
		pagerModelFactory.addCommonFragment(getFragments(), Arrays.asList(getResources().getStringArray(R.array.b_credit_titles)));
		adapter = new SimplePagerAdapter(getSupportFragmentManager(), pagerModelFactory);
		viewPager.setAdapter(adapter);
		// A limit of 2 keeps both pages alive while switching tabs.
		viewPager.setOffscreenPageLimit(2);
		tabPageIndicator.setViewPager(viewPager);
		tabPageIndicator.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

	}

	private List<? extends Fragment> getFragments() {
		List<Fragment> list = new ArrayList<Fragment>();
		// The first fragment gets no arguments. The second gets the credit intro page's web URL
		// under the key "url".
		BCreditFragment fragment_history = BCreditFragment_.builder().build();
		String url = AppUtils.getWebUrl(this.getApplicationContext(), "/pub/html/article/b-credit-intro.html");
		BCreditFragment fragment_question = BCreditFragment_.builder().arg("url", url).build();
		list.add(fragment_history);
		list.add(fragment_question);
		return list;
	}

	/**
	 * Makes no network call. It re-renders from the profile already held, so calling it again shows
	 * the same attrs.
	 */
	private void getBalance() {
		handleData();
	}

	private void getBalanceAndProfile() {
		employerService.getProfile(new AsyncMethodCallback<TEmProfile>() {

			@Override
			public void onComplete(TEmProfile response) {
				profile = response;
				handleData();
			}

			// On error nothing changes, and any summary already shown stays.
			@Override
			public void onError(Exception exception) {

			}
		});
	}

	private void handleData() {
		if (entity == null) {
			entity = new BCreditEntity();
		}
		// trust_emp must be present and numeric, because Integer.valueOf throws for null or
		// non-digit text; e.g. "120" sets a balance of 120. The credit name and value pass through
		// as strings and may be null.
		Map<String, String> map = profile.getAttrs();
		String creditLevel = map.get("emp.credit.name");
		String creditValue = map.get("emp.credit");
		String temp = map.get("trust_emp");
		int trust_emp = Integer.valueOf(temp);
		entity.setBalance(trust_emp);
		entity.setCreditLevel(creditLevel);
		entity.setCreditValue(creditValue);
		topView.setModel(ItemEntityCreator.create(entity).setModelView(BCreditTopView_.class));
	}

	/**
	 * Triggered by the local "updateaccount" action. It waits through delayGetBalance and then
	 * always asks the server again for the profile.
	 */
	@Receiver(actions = "com.belnevia.msc.b.updateaccount", local = true)
	void refreshAccount(Intent intent) {
		delayGetBalance();
	}

	/**
	 * AndroidAnnotations runs this on the UI thread 2000 ms after the call.
	 */
	@UiThread(delay = 2000)
	void delayGetBalance() {
		getBalanceAndProfile();
	}

	@SuppressWarnings("unused")
	public void onEvent(Boolean b) {
		dragTopLayout.setTouchMode(b);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The tab strip's first child holds one TextView per tab. position is the leftmost visible
		// page, so while swiping from tab 0 to tab 1 the first label stays highlighted until the
		// second page settles.
		LinearLayout layout = (LinearLayout) tabPageIndicator.getChildAt(0);
		TextView tabHot = (TextView) layout.getChildAt(0);
		TextView tabNew = (TextView) layout.getChildAt(1);
		if (position == 0) {
			tabHot.setTextColor(selectedColor);
			tabNew.setTextColor(unselectedColor);
		} else if (position == 1) {
			tabNew.setTextColor(selectedColor);
			tabHot.setTextColor(unselectedColor);
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
