/*
 * Lets the user pick students from two tabbed talent lists and invite them to the part-time job
 * identified by parttimeId. Each list fragment is built with checked(true). Checkbox toggles
 * arrive here as CheckBox events over EventBus. onEvent keeps the set of selected user ids and
 * refuses a new check once the set size equals followCount. The status line shows followCount and
 * the selection size and is redrawn after every change. When followCount arrives as 0 it is
 * fetched from the server. btn_invite sends the ids, opens the success screen, broadcasts a
 * refresh action and finishes.
 */
package com.belnevia.msc.b.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.viewpagerindicator.TabPageIndicator;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.TalentListFragment;
import com.belnevia.msc.b.fragments.TalentListFragment_;
import com.belnevia.msc.b.listhelper.pager.PagerModelFactory;
import com.belnevia.msc.b.listhelper.pager.SimplePagerAdapter;
import com.belnevia.msc.b.models.TSelectUser;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.b_fragment_business_talent)
public class ChooseTalentActivity extends BaseActivity {

    @ViewById
    RelativeLayout rl_bottombar;

    @ViewById
    TabPageIndicator tpi;

    @ViewById
    ViewPager viewPager;

    @ViewById
    TextView tv_status;

    /**
     * Injected async client used for both the invite call and the follow-count lookup; results
     * come back through Callback objects.
     */
    @Inject
    TParttimeService.AsyncIface parttimeService;

    //兼职id
    @Extra
    long parttimeId;

    TalentListFragment normalTalentFragment;

    TalentListFragment excellentTalentFragment;

    private SimplePagerAdapter adapter;

    private List<TSelectUser> talents = new ArrayList<>();

    /**
     * Ids of the checked users. Being a set, the same id counts once, and its size is compared
     * against followCount to cap the selection.
     */
    private Set<Long> selectedTalents = new HashSet<>();

    //刚进入的时候是否全选
    boolean blSelectedAll = false;

    /**
     * Upper bound for the selection and the first number in the status text. A value of 0 triggers
     * a fetch in afterViews. While it stays 0, onEvent reverts every new tick, because a size of 0
     * equals 0.
     */
    @Extra
    int followCount;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName("请选择学生");
    }

    @Click
    void btn_invite() {
        // An empty selection only shows a toast and sends nothing.
        if (selectedTalents.size() == 0) {
            ToastUtils.show(getApplicationContext(), "请至少选择一个学生");
        } else {
            ProgressUtils.showProgress(this);
            // Copies the set into a list for invite. The same final list is read in the callback
            // for the count, so three selected ids give result(3).
            final List<Long> ids = new ArrayList<>();
            ids.addAll(selectedTalents);
            parttimeService.invite(ids, parttimeId, new Callback<Void>() {
                @Override
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onComplete(Void v) {
                    ProgressUtils.hideProgress();
                    InviteSuccessActivity_.intent(ChooseTalentActivity.this).result(ids.size()).start();
                    // Only receivers registered with LocalBroadcastManager for this action get it,
                    // and they get it before this screen finishes.
                    LocalBroadcastManager.getInstance(ChooseTalentActivity.this.getApplicationContext()).sendBroadcast(new Intent("com.belnevia.msc.b.action.refreshpt"));
                    finish();
                }

                @Override
                public void onError(AppException ex) {
                    // On failure only the progress dialog is cleared; the selection is kept.
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    @AfterViews
    void afterViews() {
        // The first status text uses followCount from the extra and a selection size of 0.
        tv_status.setText(getResources().getString(R.string.invite_status, followCount, selectedTalents.size()));
        rl_bottombar.setVisibility(View.VISIBLE);
        PagerModelFactory pagerModelFactory = new PagerModelFactory();
        // Tab titles from talent_tabs pair with the fragments in list order: type 0 first, type 1
        // second.
        pagerModelFactory.addCommonFragment(initFragments(),
                Arrays.asList(getResources().getStringArray(R.array.talent_tabs)));
        adapter = new SimplePagerAdapter(getSupportFragmentManager(), pagerModelFactory);
        viewPager.setAdapter(adapter);
        tpi.setViewPager(viewPager);

        //如果之前没有报名人数，重新请求一下
        if (followCount == 0) {
            parttimeService.getParttime(parttimeId, new Callback<TParttime>() {
                @Override
                public void onComplete(TParttime result) {
                    // The fetched count goes through NumUtils.defaultInteger with 0 as the
                    // fallback, then the status text is redrawn with the new cap.
                    followCount = NumUtils.defaultInteger(result.getContent().getStat().getFollowCount(), 0);
                    tv_status.setText(getResources().getString(R.string.invite_status, followCount, selectedTalents.size()));
                }
            });
        }
    }

    private List<? extends Fragment> initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        normalTalentFragment = TalentListFragment_.builder().checked(true).parttimeId(parttimeId).type(0).build();
        excellentTalentFragment = TalentListFragment_.builder().checked(true).parttimeId(parttimeId).type(1).build();
        fragments.add(normalTalentFragment);
        fragments.add(excellentTalentFragment);
        return fragments;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onResume() {
        super.onResume();
        // Registration is tied to the resumed state, so checkbox events posted while paused are
        // not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            // With followCount 5 and five ids already chosen, a sixth tick is reverted and the set
            // stays at five.
            if (selectedTalents.size() == followCount) {
                checkBox.setChecked(false);
                return;
            }
            // The checkbox tag must hold a TUser; any other type throws ClassCastException here.
            selectedTalents.add(((TUser) checkBox.getTag()).getId());
        } else {
            selectedTalents.remove(((TUser) checkBox.getTag()).getId());
        }
        tv_status.setText(getResources().getString(R.string.invite_status, followCount, selectedTalents.size()));
    }
}
