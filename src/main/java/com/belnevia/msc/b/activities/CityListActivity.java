/*
 * Shows the city dictionary as a list for choosing one, with a header row offering the nearest
 * city to the current location. onCreate requests the location. handleLocation then fetches the
 * nearest city, which appears in the header after a 500 ms delay. The list loads on start and on
 * each pull, and refresh clears the old rows first. A tap on the header or on a list item (sent
 * over EventBus as a SimpleItemEntity) goes to handleChooseResult. That method stores the code and
 * name, returns the item as the result and finishes.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.CityDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.LocationView;
import com.belnevia.msc.b.views.LocationView_;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 城市选择列表
 */
@EActivity(R.layout.activity_city_list)
public class CityListActivity extends BaseActivity {

    public static final String DATA_CITY = "data_city";
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @Bean
    Page page;

    @Bean
    CityDataService cityDataService;

    @App
    MsbApplication app;

    @Pref
    DefaultPrefs_ defaultPrefs;

    private TextView locationTextView;

    @Inject
    TDictService.AsyncIface tDictService;

    @Inject
    Session session;

    private ProgressBar progressBar;

    /**
     * Nearest city from the server. It stays null until the lookup completes, and while it is null
     * a tap on the header does nothing.
     */
    private TItem locationTItem;

    private SimpleModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the location request at creation; its result arrives through handleLocation,
        // which triggers the nearest-city lookup.
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    void afterViews() {
        LocationView locationView = LocationView_.build(this);
        // This progress bar stays visible until a nearest city arrives, then it is hidden.
        progressBar = (ProgressBar) locationView.findViewById(R.id.progress_bar);
        locationTextView = (TextView) locationView.findViewById(R.id.content_text);
        TextView titleView = (TextView) locationView.findViewById(R.id.title);
        titleView.setText(getString(R.string.nearest));
        View locationItemView = locationView.findViewById(R.id.container);
        locationItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationTItem != null) {
                    handleChooseResult(locationTItem);
                }
            }
        });

        adapter = new SimpleModelAdapter(this, cityDataService.getFactory());
        // addHeaderView comes before setAdapter, which older Android ListView versions require.
        pullToRefreshListView.getRefreshableView().addHeaderView(locationView);
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Puts the empty view into its loading state before the delayed reload.
                dynamicEmptyView.setDynamicView();
                delayGetData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes true, because the reply is the full list and replaces the current rows.
                netGetData(true);
            }
        });
        // The loading state is shown before the first request.
        dynamicEmptyView.setDynamicView();
        action();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        getTitleBar().setMode(3);
        getTitleBar().setTitleName(R.string.choose_city);
    }

    private void action() {
        netGetData(true);
    }

    private void netGetNearestCity() {
        TLocation tLocation = new TLocation();
        // The coordinates come from fields held on the application singleton.
        tLocation.setLatE6(MsbApplication.getInstance().mLatutude);
        tLocation.setLngE6(MsbApplication.getInstance().mLongitude);
        tDictService.getNearestCity(tLocation, new Callback<TItem>() {

            @Override
            public void onComplete(final TItem result) {
                super.onComplete(result);
                // new Handler() binds to the looper of the thread running onComplete, and the
                // header update runs 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        locationTItem = result;
                        progressBar.setVisibility(View.GONE);
                        locationTextView.setText(result.getName());
                    }
                }, 500);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Runs netGetData on the UI thread 500 ms after the call, so a pull-down reload starts after
     * that pause.
     */
    @UiThread(delay = 500)
    void delayGetData() {
        netGetData(true);
    }

    private void netGetData(final boolean isRefresh) {
        // Each call sends the same arguments, so every load fetches the same dictionary.
        tDictService.getDict("city", 0l, new Callback<TDict>() {
            @Override
            public void onComplete(TDict result) {
                super.onComplete(result);
                handleData(isRefresh, result);
                // Success and failure both end in loadFinish, so the pull indicator is released
                // either way.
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

    private void handleData(boolean isRefresh, TDict tDict) {
        // The saved city name is passed to the wrapper builder together with the dictionary.
        String lastCity = session.getSavedCity();
        if (isRefresh) {
            // With isRefresh false the new rows would be appended; every call in this class passes
            // true.
            adapter.clearList();
        }
        adapter.addList(cityDataService.getWrapperList(tDict, lastCity));
    }


    private void loadFinish() {
        adapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
    }

    private void handleChooseResult(TItem tItem) {
        // The code is trimmed and parsed as an integer. A non-numeric code throws
        // NumberFormatException before the name is saved or a result is set.
        defaultPrefs.domainCode().put(Integer.valueOf(tItem.getCode().trim()));
        session.saveCity(tItem.getName());
        Intent intent = new Intent();
        // The caller reads the chosen TItem from the "data_child" extra along with RESULT_OK.
        intent.putExtra("data_child", tItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleLocation(AMapLocation aMapLocation) {
        super.handleLocation(aMapLocation);
        netGetNearestCity();
    }

    /**
     * Receives list taps posted on EventBus while the screen is resumed; the wrapped TItem is
     * handled the same way as a header tap.
     */
    public void onEvent(SimpleItemEntity<TItem> item) {
        handleChooseResult(item.getContent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registering on resume and unregistering on pause limits item events to the time this screen
     * is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
