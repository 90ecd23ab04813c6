/*
 * Lists WITH_ME feeds with pull-down refresh and pull-up paging. The first load and every
 * pull-down replace the list, while a pull-up appends the next page; page holds the cursor shared
 * across requests. Each response advances the cursor, stops paging when the cursor reaches 0,
 * drops items whose content is not ENABLED and refreshes the adapter. Errors switch the empty view
 * to its failed state. Opening the screen also clears the hasUnread preference.
 */
package com.belnevia.msc.b.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.adapter.WithMeListAdapter;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.feed.TFeed;
import com.belnevia.msc.openapi.feed.TFeedPage;
import com.belnevia.msc.openapi.feed.TFeedService;
import com.belnevia.msc.openapi.feed.TFeedType;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.widget.views.DynamicEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_with_me)
public class WithMeActivity extends BaseActivity {

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @Bean
    WithMeListAdapter adapter;

    @Inject
    TFeedService.AsyncIface feedService;

    @Bean
    Page page;

    @Pref
    DefaultPrefs_ defaultPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the unread flag as soon as the screen opens, before any feed has loaded.
        defaultPrefs.hasUnread().put(false);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.msc_feed_withme_string);
    }

    @AfterViews
    void afterViews() {
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        // A pull-down resets the paging state and reloads after a short delay, clearing the list.
        // A pull-up fetches from the stored cursor and appends.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                dynamicEmptyView.setDynamicView();
                pullToRefreshListView.setMore(true);
                page.resetPage();
                delayNetGetFeeds();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                netGetFeeds(false);
            }
        });
        dynamicEmptyView.setDynamicView();
        netGetFeeds(true);
    }

    /**
     * When isNeedClean is true, this page replaces the adapter contents; when false, it is
     * appended. Success and error both call loadFinish, so the refresh indicator stops either way.
     */
    private void netGetFeeds(final boolean isNeedClean) {
        feedService.getFeeds(TFeedType.WITH_ME, page.getCursor(), page.getPageSize(), new Callback<TFeedPage>() {
            @Override
            public void onComplete(TFeedPage result) {
                page.setCursor(result.getCursor());
                handleData(isNeedClean, result);
                // The list's empty view appears only when the filtered adapter is empty, so after
                // each success its text is set to the quiet empty message.
                dynamicEmptyView.setQuietView(R.string.text_empty_fans);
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

    private void handleData(boolean isNeedClean, TFeedPage result) {
        page.increasePage(result.getCursor());
        // A cursor of 0 after a response is taken as the last page, and further pull-up loading is
        // switched off; a pull-down turns it back on.
        if (page.getCursor() == 0) {
            pullToRefreshListView.setMore(false);
        }
        if (isNeedClean) {
            adapter.clear();
        }
        List<TFeed> feeds = filterEnableStateItems(result.getItems());
        adapter.addList(feeds);
    }

    /**
     * Keeps only items whose content status is ENABLED, so a page can add fewer rows than the page
     * size, or none at all.
     */
    private List<TFeed> filterEnableStateItems(List<TFeed> items) {
        List<TFeed> feeds = new ArrayList<>();
        for (TFeed tFeed : items) {
            if (tFeed.getContent().getStatus() == TStatus.ENABLED) {
                feeds.add(tFeed);
            }
        }
        return feeds;
    }

    private void loadFinish() {
        adapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * Runs on the UI thread 500 ms after the pull-down and always clears the list once the
     * response arrives.
     */
    @UiThread(delay = 500)
    void delayNetGetFeeds() {
        netGetFeeds(true);
    }
}
