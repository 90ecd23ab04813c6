/*
 * Lets the user choose a monthly-salary level from a list. The dictionary "emp.require.level" is
 * fetched asynchronously, turned into rows by talentListDataService.getMonthLabors under a header
 * string, and shown through a SimpleModelAdapter built from the same service's factory. A choice
 * arrives as a TItem EventBus event, received only between onResume and onPause, and goes back to
 * the caller under the "data" extra.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.widget.ListView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.TalentListDataService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.layout_monthlabor)
public class MonthLaborActivity extends BaseActivity{

    @ViewById
    ListView listView;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @Inject
    TDictService.AsyncIface dictService;

    @Bean
    TalentListDataService talentListDataService;
    private SimpleModelAdapter adapter;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setTitleName(R.string.month_labor);
    }

    @Override
    public void onLeftActionChanged() {
        super.onLeftActionChanged();
    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
    }

    @AfterViews
    void afterViews(){
        // The adapter uses the service's factory so it can render the rows that getMonthLabors
        // produces.
        adapter = new SimpleModelAdapter(this,talentListDataService.getFactory());
        listView.setAdapter(adapter);
        // While the list is empty the empty view shows a loading image; a failed request switches
        // it to a failure view.
        listView.setEmptyView(dynamicEmptyView);
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
        getMonthLabor();
    }

    private void getMonthLabor() {
        // level 月薪
        dictService.getDict("emp.require.level", 0L, new AsyncMethodCallback<TDict>() {
            @Override
            public void onComplete(TDict tDict) {
                handleData(tDict);
            }

            @Override
            public void onError(Exception e) {
                dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
            }
        });
    }

    private void handleData(TDict tDict) {
        String empJob = getString(R.string.header_month_labor);
        // addList appends, so rows would accumulate if handleData ran more than once.
        adapter.addList(talentListDataService.getMonthLabors(tDict, empJob));
        adapter.notifyDataSetChanged();
    }

    /**
     * 注销事件订阅者
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 注册事件订阅者
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause pairs every register with one unregister,
        // so events reach this activity only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    /**
     * Any TItem posted while this activity is resumed ends it with RESULT_OK and that item as the
     * result.
     */
    public void onEvent(TItem tItem) {
        Intent intent = new Intent();
        intent.putExtra("data", tItem);
        setResult(RESULT_OK, intent);
        finish();
    }
}
