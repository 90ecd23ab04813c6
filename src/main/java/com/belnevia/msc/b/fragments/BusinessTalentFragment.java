/*
 * Shows the talent library as three tabbed list pages, for normal, excellent and blacklisted
 * talents, in a ViewPager with a tab indicator. afterViews builds the pages only on the first
 * load. A local broadcast later rewrites a tab title with that list's total. While the fragment is
 * resumed, TTalentQuery events from EventBus are passed to the first two lists.
 */
package com.belnevia.msc.b.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.pager.PagerModelFactory;
import com.belnevia.msc.b.listhelper.pager.SimplePagerAdapter;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.employer.TTalentQuery;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;
import org.androidannotations.annotations.res.StringRes;

@EFragment(R.layout.b_fragment_business_talent)
public class BusinessTalentFragment extends BaseTitleBarFragment {

    public final static int REQUEST_QUERY = 1;

    @ViewById
    TabPageIndicator tpi;

    @ViewById
    ViewPager viewPager;

    @ViewById
    RelativeLayout rl_bottombar;

    @ViewById
    TextView tv_status;

    @StringArrayRes
    String[] talent_tabs;

    private PagerModelFactory factory;

    private SimplePagerAdapter adapter;

    /**
     * Created in initFragments on the first afterViews pass and null before it; onEvent relies on
     * them already existing.
     */
    TalentListFragment normalTalentFragment;
    TalentListFragment excellentTalentFragment;
    TalentListFragment blackTalentFragment;

    @StringRes(R.string.talent_library)
    String strTalentLibrary;

    @StringRes(R.string.txbb_talents)
    String strTxbbTalent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.b_fragment_business_talent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initTitleBar(TitleBar bar) {
        super.initTitleBar(bar);
        bar.setMode(5);
        bar.setTitleName("人才库");
        bar.showRightText();
        bar.setRightButtonText(R.string.txbb_talents);
        bar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftActionChanged() {

            }

            @Override
            public void onLeftToggleDomainAction() {

            }

            @Override
            public void onRightActionChanged() {
                // The right button only records a tracking event and shows a toast; it does not
                // open another screen.
                appTrackService.track(strTalentLibrary, strTxbbTalent);
                ToastUtils.showLong(getActivity(), R.string.tip_click_txbb_talents);
            }

            @Override
            public void onRightSecondryAction() {

            }
        });
    }

    @AfterViews
    void afterViews() {
        // When hasLoaded() is true, everything here is skipped, so the factory, adapter and child
        // fragments are built only once.
        if (!hasLoaded()) {
            rl_bottombar.setVisibility(View.GONE);

            factory = new PagerModelFactory();
            // Tab titles come from the talent_tabs array. Their order must match the fragment
            // order from initFragments: index 0 normal, 1 excellent, 2 blacklist.
            factory.addCommonFragment(initFragments(), Arrays.asList(getResources().getStringArray(R.array.talent_tabs)));

            adapter = new SimplePagerAdapter(getChildFragmentManager(), factory);
            viewPager.setAdapter(adapter);
            // With three pages, a limit of 3 keeps every page's view alive while swiping, so list
            // state is not rebuilt.
            viewPager.setOffscreenPageLimit(3);

            tpi.setViewPager(viewPager);

            // The listener goes on the indicator, after setViewPager, because the indicator
            // registers itself on the pager and forwards page events to this listener.
            tpi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Position 2 is the type-2 fragment, the third one added in initFragments.
                    if (i == 2) {//黑名单
                        tv_status.setText("黑名单中的学生将不能再报名你发布的岗位");
                    } else {
                        tv_status.setText("您可以看到所有报过您兼职的学生信息");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * The type values 0, 1 and 2 equal each fragment's page position, which onPageSelected and
     * refreshAccount's index both assume.
     */
    private List<? extends Fragment> initFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        normalTalentFragment = TalentListFragment_
                .builder()
                .checked(false)
                .type(0)
                .build();
        excellentTalentFragment = TalentListFragment_
                .builder()
                .checked(false)
                .type(1)
                .build();
        blackTalentFragment = TalentListFragment_
                .builder()
                .checked(false)
                .type(2)
                .build();
        mFragments.add(normalTalentFragment);
        mFragments.add(excellentTalentFragment);
        mFragments.add(blackTalentFragment);
        return mFragments;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so queries posted while paused do not
        // reach the lists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the normal and excellent lists are refreshed; the blacklist page ignores queries.
     */
    public void onEvent(TTalentQuery query) {
        normalTalentFragment.refreshTalentsByQuery(query);
        excellentTalentFragment.refreshTalentsByQuery(query);
    }

    @Receiver(actions = "com.belnevia.msc.updatetalenttotal", local = true)
    void refreshAccount(Intent param) {
        // Missing extras default to 0: no extras gives tab 0 the title "<tab0> 0". With index 1
        // and total 12, the title becomes talent_tabs[1] + " 12". An index outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        int index = param.getIntExtra("index", 0);
        int total = param.getIntExtra("total", 0);
        factory.setTitle(index, talent_tabs[index] + " " + total);
        // The indicator keeps its own tab views, so it must be notified as well as the adapter, or
        // the new title would not appear.
        adapter.notifyDataSetChanged();
        tpi.notifyDataSetChanged();
    }
}
