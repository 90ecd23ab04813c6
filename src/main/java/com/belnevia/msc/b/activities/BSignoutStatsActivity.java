/*
 * Shows a daily sign-up report for one job. afterViews sets up a chart pager and an attraction
 * list, then asks the parttime service for the report matching the id extra, and both callback
 * paths go through handleData. handleData either shows the empty layout or fills in the ratio, a
 * single chart page, the title, the counters and the list. The page listener and refreshStats
 * share reports and currentPage to keep the counters in step with the visible page. Four buttons
 * each send a tracking event and open another screen; the urgency button first fetches and caches
 * the employer profile, then picks the dialog content from its status.
 */
package com.belnevia.msc.b.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.ChartPageFragment_;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.listhelper.pager.PagerModelFactory;
import com.belnevia.msc.b.listhelper.pager.SimplePagerAdapter;
import com.belnevia.msc.b.models.ChartEntry;
import com.belnevia.msc.b.services.JobRadarService;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.activity_signout_stats)
public class BSignoutStatsActivity extends BaseActivity {
    @ViewById PullToRefreshListView list_view;
    @ViewById ViewPager viewPager;
    @ViewById TextView tvPageIndicator;
    @ViewById TextView tvReadCount;
    @ViewById TextView tvJoinCount;
    @ViewById TextView tvPtName;
    @ViewById RelativeLayout rlChartView;
    @ViewById LinearLayout llStatView;
    @ViewById LinearLayout llEmpty;
    @ViewById(R.id.tv_signout_transform_percentage) TextView tvSignoutTransformPercent;

    /**
     * Parsed with Long.valueOf in afterViews, so it must be a decimal number string or the request
     * is never made.
     */
    @Extra String id;
    @Bean JobRadarService jobRadarService;
    @Inject TEmployerService.AsyncIface employerService;
    @Inject TParttimeService.AsyncIface parttimeService;
    @Bean CacheManager cacheManager;

    private CustomDialog dialog;
    private Context context;
    private PagerModelFactory factory;
    private SimplePagerAdapter adapter;
    /**
     * Used as the denominator of the page indicator text; handleData resets it to 1.
     */
    private int pageCount = 1;
    private SimpleModelAdapter listAdapter;
    /**
     * Zero-based index of the selected pager page, set by onPageSelected and compared against
     * ChartEntry page indexes in refreshStats.
     */
    private int currentPage = 0;
    /**
     * Position i here matches pager page i, because the page listener reads titles and counters by
     * the selected index.
     */
    private List<TPtDailyReport> reports = new ArrayList<TPtDailyReport>();
    /**
     * Set in the getProfile callback and read by checkStatusUrgencyInvite and showUrgencyDialog.
     */
    TEmProfile profile;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.title_job_radar_analyse);
    }

    @AfterViews
    void afterViews(){
        context = this;
        // The factory must exist before the adapter, which takes it; handleData later adds
        // fragments to this same factory and then notifies the adapter.
        factory = new PagerModelFactory();
        adapter = new SimplePagerAdapter(getSupportFragmentManager(), factory);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);


        // Rows are built by the job radar factory from the items that getJobAttractionList returns
        // in handleData.
        listAdapter = new SimpleModelAdapter(this,jobRadarService.getFactory());
        list_view.getRefreshableView().setAdapter(listAdapter);

        //做真实的请求
        parttimeService.getPtDailyReport(Long.valueOf(id),new AsyncMethodCallback<TPtDailyReport>() {
            @Override
            public void onComplete(TPtDailyReport tPtDailyReport) {
                handleData(tPtDailyReport);
            }
            @Override
            public void onError(Exception e) {
                handleData(null);
            }
        });
    }

    /**
     * A null report shows only the empty layout. A non-null report hides it, shows the chart and
     * stats, and prints the ratio with a percent sign, so a ratio of 35 reads "35%".
     */
    private void handleData(TPtDailyReport report){
        if (report == null) {
            llEmpty.setVisibility(View.VISIBLE);
            rlChartView.setVisibility(View.GONE);
            llStatView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rlChartView.setVisibility(View.VISIBLE);
            llStatView.setVisibility(View.VISIBLE);
            tvSignoutTransformPercent.setText(report.getRatio() + "%");

            // Replacing rather than appending keeps reports aligned with the single page, so the
            // listener's index 0 points at this report.
            reports.clear();
            reports.add(report);
            pageCount = 1;

            // initFragments gets its own one-element list to build pages from.
            List<TPtDailyReport> tPtDailyReports = new ArrayList<TPtDailyReport>();
            tPtDailyReports.add(report);

            // The pager only sees the new fragments after notifyDataSetChanged.
            factory.addCommonFragment(initFragments(tPtDailyReports));
            adapter.notifyDataSetChanged();
            tvPtName.setText(report.getTitle());
            // With one page this reads "1/1".
            tvPageIndicator.setText("1" + "/" + pageCount);

            // Clearing first keeps a repeated call from stacking rows from earlier reports.
            listAdapter.clearList();
            listAdapter.addList(jobRadarService.getJobAttractionList(report));
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the join and read counters from the stats entry at index 6 of the first report. It then
     * builds one chart page per report, with pageIndex equal to its list position. Needs a
     * non-empty list whose first report has at least seven stats.
     */
    private List<? extends Fragment> initFragments(List<TPtDailyReport> reports) {
        tvJoinCount.setText(reports.get(0).getStats().get(6).getJoinCount() + "");
        tvReadCount.setText(reports.get(0).getStats().get(6).getReadCount() + "");
        List<Fragment> fragments = new ArrayList<Fragment>();
        for(int i=0,count=reports.size();i<count;i++){
            fragments.add(ChartPageFragment_.builder()
                    .dailyReport(reports.get(i))
                    .pageIndex(i)
                    .build());
        }
        return fragments;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            // The zero-based index is stored before the increment, so page 0 displays as "1/1".
            currentPage = i;
            i += 1;
            tvPageIndicator.setText(i + "/" + pageCount);
            // Counters come from stats entry 6 of the selected report, the same entry
            // initFragments uses.
            tvPtName.setText(reports.get(currentPage).getTitle());
            tvJoinCount.setText(reports.get(currentPage).getStats().get(6).getJoinCount() + "");
            tvReadCount.setText(reports.get(currentPage).getStats().get(6).getReadCount() + "");
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Only an entry from the selected page updates the counters. With currentPage 0, an entry with
     * page index 0 applies and one with index 1 is ignored.
     */
    public void refreshStats(ChartEntry entry){
        if(currentPage ==entry.getPageIndex()){
            tvJoinCount.setText(entry.getStat().getJoinCount()+"");
            tvReadCount.setText(entry.getStat().getReadCount()+"");
        }
    }

    @Click(R.id.tv_invite_signnum)
    void clickInviteSignout(){
        // The first tracking argument is the same in all four click handlers; the second differs
        // per button.
        appTrackService.track("\u5c97\u4f4d\u96f7\u8fbe", "\u9080\u8bf7\u62a5\u540d");

        ChoosePtActivity_.intent(context).start();
    }

    @Click(R.id.tv_job_refresh)
    void clickJobRefresh(){
        appTrackService.track("\u5c97\u4f4d\u96f7\u8fbe", "\u5c97\u4f4d\u5237\u65b0");

        JobRefreshActivity_.intent(context).start();
    }

    @Click(R.id.tv_urgency_invite)
    void clickUrgencyInvite(){
        appTrackService.track("\u5c97\u4f4d\u96f7\u8fbe", "\u7d27\u6025\u62db\u4eba");

        getStatusUrgencyInvite();
    }

    @Click(R.id.tv_upgrade_service)
    void clickUpgradeService(){
        appTrackService.track("\u5c97\u4f4d\u96f7\u8fbe", "\u5347\u7ea7\u670d\u52a1");

        // The page address is built by AppUtils from the application context and the given path,
        // then opened in the in-app browser.
        WebBroswerActivity_.intent(this).webUrl(AppUtils.getWebUrl(getApplicationContext(),"/mbp/vipservice")).start();
    }

    /**
     * 请求Profile中的企业info
     */
    private void getStatusUrgencyInvite(){
        // Only onComplete is overridden, so nothing here reacts to a failed profile request.
        employerService.getProfile(new com.belnevia.msc.core.client.Callback<TEmProfile>(){
            @Override
            public void onComplete(TEmProfile profile) {
                //cache 到本地
                cacheManager.save(context, CacheManager.Cache.EMPLOYER_PROFILE,profile);
                BSignoutStatsActivity.this.profile = profile;
                checkStatusUrgencyInvite();
            }
        });
    }

    /**
     * 判断企业认证是否通过了，决定dialog展示内容
     */
    private void checkStatusUrgencyInvite(){
        // An ENABLED employer status gives the certified dialog; any other status gives the
        // verification prompt.
        if(BSignoutStatsActivity.this.profile.getEmployer().getContent().getStatus() == TStatus.ENABLED ){
            showUrgencyDialog(true);
        } else {
            showUrgencyDialog(false);
        }
    }

    private void showUrgencyDialog(final boolean isCert){
        // Without a profile or its attrs no dialog is shown.
        if(profile == null || profile.getAttrs() == null) return;
        String tmpName = null;
        String tmpMobile = null;
        // The adviser's details are used only when both name and mobile are present; otherwise
        // both fall back to string resources, so the name and the number always come from the same
        // source.
        boolean bdExist = profile.getAttrs().get("bd.name") != null &&
                profile.getAttrs().get("bd.mobile") != null;
        if(bdExist){
            tmpName = (String)profile.getAttrs().get("bd.name");
        }else {
            tmpName = getString(R.string.txbb_customer_service);
        }

        if(bdExist) {
            tmpMobile = (String)profile.getAttrs().get("bd.mobile");
        }else {
            tmpMobile = getString(R.string.service_phonenum);
        }

        // Final copies let the listener and the message format capture the chosen values.
        final String name = tmpName;
        final String s = tmpMobile;

        // One listener serves both buttons. Positive dismisses the dialog, then dials the number
        // through a tel: URI when certified or opens profile editing otherwise. Negative only
        // dismisses.
        DialogInterface.OnClickListener certListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface,
                                int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dismissDialog();
                        if(isCert){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+s)));
                        } else {
                            BEmployerProfileEditActivity_.intent(context).start();
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dismissDialog();
                        break;
                }
            }
        };

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if(isCert){
            // The chosen name is inserted at the %s placeholder.
            dialog = builder.setMessage(String.format("\u9a6c\u4e0a\u8054\u7cfb\u60a8\u7684\u5e2e\u5e2e\u4e13\u5c5e\u987e\u95ee \u3010%s\u3011 \u6765\u89e3\u51b3\u60a8\u7684\u62db\u8058\u96be\u9898",name))
                    .setNegativeButton(getString(R.string.consider_more), certListener)
                    .setPositiveButton(getString(R.string.contact_current), certListener).create();
            dialog.show();
        } else{
            // The uncertified dialog shows a fixed resource message, and its positive button leads
            // to profile editing.
            dialog = builder.setMessage(getString(R.string.urgency_not_cert_tips))
                    .setPositiveButton(getString(R.string.go_to_verify),certListener)
                    .setNegativeButton(getString(R.string.action_cancel), certListener).create();
            dialog.show();
        }
    }

    /**
     * The null check lets this run when no dialog is open; clearing the field afterwards makes a
     * second call harmless.
     */
    private void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
