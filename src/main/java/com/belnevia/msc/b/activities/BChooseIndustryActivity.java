/*
 * Shows the "industry" dictionary as a selectable list and returns the item the user picks. After
 * layout binding it builds the adapter from BCityDataService's factory, wires pull-down and
 * pull-up handlers and loads the dictionary. Each load passes lastIndustry to the data service
 * along with the dictionary. A row tap arrives as an EventBus event, received only while resumed.
 * It updates the check marks and then either returns the item with RESULT_OK or just closes when
 * the name is unchanged.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.BCityDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.b_activity_choose_industry)
public class BChooseIndustryActivity extends BaseActivity {
    @Bean
    Page page;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @Inject
    TDictService.AsyncIface tDictService;

    @Bean
    BCityDataService cityDataService;

    private SimpleModelAdapter adapter;

    /**
     * Name of the previously chosen industry, possibly null; it is compared by name with the
     * tapped item.
     */
    @Extra
    String lastIndustry;

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        getTitleBar().setMode(3);
        getTitleBar().setTitleName(R.string.choose_indus);
    }

    @AfterViews
    void afterViews() {
        adapter = new SimpleModelAdapter(this, cityDataService.getFactory());
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        pullToRefreshListView.setAdapter(adapter);

        // Pull-down shows the loading view and reloads after a 500 ms delay, replacing the list.
        // Pull-up fetches the same dictionary again without clearing, so its items are appended to
        // the current ones.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                dynamicEmptyView.setDynamicView();
                delayGetData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                netGetData(false);
            }
        });

        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
        netGetData(true);
    }

    /**
     * Runs on the UI thread 500 ms after being called.
     */
    @UiThread(delay = 500)
    void delayGetData() {
        netGetData(true);
    }

    private void netGetData(final boolean isRefresh) {
        // Every call requests the "industry" dictionary with 0L as the second argument, so
        // isRefresh only decides whether the old items are cleared first.
        tDictService.getDict("industry", 0L, new com.belnevia.msc.core.client.Callback<TDict>() {

            @Override
            public void onComplete(TDict result) {
                super.onComplete(result);
                handleData(isRefresh, result);
                // Set after the items are added; the empty message is visible only if the adapter
                // is still empty.
                dynamicEmptyView.setEmptyQuietView();
                loadFinish();
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                dynamicEmptyView.setFaidedQuietView();
                loadFinish();
            }
        });
    }

    /**
     * Called on both success and failure, so the pull-to-refresh indicator stops either way.
     */
    private void loadFinish() {
        adapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
    }

    private void handleData(boolean isRefresh, TDict dict) {

        if (isRefresh) {
            adapter.clearList();
        }

        adapter.addList(cityDataService.getWrapperListWithoutFoot(dict, lastIndustry));
    }

    /**
     * The data service updates the check state across the adapter's whole list before the redraw;
     * then the choice is handled.
     */
    public void onEvent(SimpleItemEntity<TItem> o) {
        cityDataService.updateListCheck(adapter.getList(), o);
        adapter.notifyDataSetChanged();
        handleChooseResult(o.getContent());
    }

    private void handleChooseResult(TItem tItem) {
        // TextUtils.equals treats two nulls as equal. Picking the name already in lastIndustry
        // closes without setting a result, so the caller gets the default cancelled result.
        if (!TextUtils.equals(tItem.getName(), lastIndustry)) {
            saveIndustry(tItem);
        } else {
            finish();
        }
    }

    private void saveIndustry(TItem item) {
        Intent intent = new Intent();
        // The whole TItem is stored under "DATA_INDUST", where the caller reads it back.
        intent.putExtra("DATA_INDUST", item);
        setResult(RESULT_OK, intent);

        finish();
    }
}
