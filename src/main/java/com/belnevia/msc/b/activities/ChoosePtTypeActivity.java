/*
 * Shows a two-page tab pager for picking the kind of part-time job, and offers a saved template as
 * a shortcut. Each page is a ChooseJobTypeFragment built with type position+1, and the
 * activity-class extra is passed to it unchanged. Once the views exist, the pager opens on the
 * page chosen by isLongJob and a template is fetched from the server into the static
 * parttimeJobEntity. The title bar's right text asks for confirmation, and on confirm the stored
 * template opens PublishPtJobActivity_. Tab text colors follow page scrolling, and a string event
 * on EventBus finishes the activity.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.ChooseJobTypeFragment;
import com.belnevia.msc.b.fragments.ChooseJobTypeFragment_;
import com.belnevia.msc.b.models.ParttimeJobEntity;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.HttpClientFactory;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.widget.http.GsonProvider;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_choose_pttype)
public class ChoosePtTypeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String TAG = "ChoosePtTypeActivity";

    @Inject
    Session session;

    /**
     * Titles are indexed by page position, so their count sets the number of pages, and index 1 is
     * the page that isLongJob selects.
     */
    private static final String[] titles = {"短期兼职","长期实习"};

    /**
     * Static, so the last fetched template is shared by every instance and outlives this one. It
     * is null until a fetch succeeds, and a failed request sets it back to null.
     */
    private static ParttimeJobEntity parttimeJobEntity;
    @ViewById
    PagerSlidingTabStrip tabs;
    @ViewById
    ViewPager viewPager;
    @Extra
    boolean isLongJob;

    /**
     * Passed unchanged to each page fragment.
     */
    @Extra
    Class<? extends Activity> activity;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setTitleName(R.string.choose_job);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.use_template);
    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
        appTrackService.track("发布岗位", "使用模板");//---------------------------------------------------跟踪

        // Request code 1 is the one that onClickDialogPositiveButton checks for.
        showSncStyleDialog(1, "确定使用模板?", R.string.action_ok, R.string.action_cancel);

    }

    @Override
    protected void onClickDialogPositiveButton(int requestCode) {
        super.onClickDialogPositiveButton(requestCode);
        // Only request code 1 is handled, with three outcomes: no entity at all, an entity with no
        // category value, which means no usable template, or an entity that is handed to the
        // publish screen.
        if(requestCode == 1){
            // Still null if the request has not returned yet or has failed.
            if (parttimeJobEntity==null){
                ToastUtils.show(this,"获取模版信息失败");
            }else if(parttimeJobEntity.getCatIds().getValue()==null){
                ToastUtils.show(this,"当前无可用模板");
            }else {
                PublishPtJobActivity_.intent(this).parttimeJobEntity(parttimeJobEntity).start();
            }
        }


    }

    @AfterViews
    void afterViews() {
        JobFragmentPagerAdapter adapter = new JobFragmentPagerAdapter( getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // The tab strip takes its tab titles from the pager's adapter, so the adapter is set
        // first.
        tabs.setViewPager(viewPager);
        // Page callbacks are registered through the strip, which passes the pager's events on to
        // this activity.
        tabs.setOnPageChangeListener(this);
        // For example, isLongJob true selects index 1, which is the second title, and its fragment
        // gets type 2.
        int currentItem = isLongJob ? 1 : 0;

        viewPager.setCurrentItem(currentItem, true);
        // The request is asynchronous, so a confirm tapped before it returns sees the previous or
        // null entity.
        getTemplate();
    }

    private void getTemplate() {
        AsyncHttpClient client = HttpClientFactory.getAsyncHttpClient();
        // The session token goes out as the m_st header on this request.
        client.addHeader("m_st", session.getToken());
        client.get(AppUtils.getWebUrl(this, "/mbp/pt/tpl"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = null;
                try {
                    // The body is decoded as UTF-8 and its "data" member is parsed by Gson. If
                    // decoding or JSON parsing throws, the error is only printed and the field
                    // keeps its previous value.
                    s = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = GsonProvider.getInstance();
                    String data = jsonObject.getString("data");
                    parttimeJobEntity = gson.fromJson(data, ParttimeJobEntity.class);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                parttimeJobEntity = null;
            }
        });
    }

    class JobFragmentPagerAdapter extends FragmentPagerAdapter {

        public JobFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives type 1 and position 1 gives type 2.
            ChooseJobTypeFragment fragment = ChooseJobTypeFragment_.builder()
                    .args_type(position+1) //jobType 从1开始
                    .activity(activity)
                    .build();

            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //修改TabStrip选中的Item字体颜色
        LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
        // The strip's first child is the row of tab TextViews, and child 0 and child 1 match pages
        // 0 and 1.
        TextView tab1 = (TextView) linearLayout.getChildAt(0);
        TextView tab2 = (TextView) linearLayout.getChildAt(1);

        // Only positions 0 and 1 are handled, which matches the two titles. The selected tab gets
        // the first color and the other tab the second.
        if(position ==0){
            tab1.setTextColor(getResources().getColor(R.color.qa_color_1bcd90));
            tab2.setTextColor(getResources().getColor(R.color.qa_color_767676));
        }else  if(position == 1){
            tab2.setTextColor(getResources().getColor(R.color.qa_color_1bcd90));
            tab1.setTextColor(getResources().getColor(R.color.qa_color_767676));
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from create to destroy, so the finish event arrives even while
        // the activity is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(String event) {
        // Any other string is ignored.
        if(event.equals("com.belnevia.msc.b.finishActivity")){
            finish();
        }
    }
}
