/*
 * Shows a paged list of credit records, or, when the url argument is set, a single web-view item
 * with pulling turned off. In list mode, pulling down resets the shared Page and reloads. Pulling
 * up asks for the next page from the cursor that handleResult stored after the previous response.
 * Each response is turned into list items by CreditListService and appended to one
 * SimpleModelAdapter. Every scroll posts the list's attach state to the default EventBus.
 */
package com.belnevia.msc.b.fragments;

import android.widget.AbsListView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.CreditListService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unused")
@EFragment(R.layout.qa_fragment_list)
public class BCreditFragment extends BaseFragment {
    /**
     * Filled by Guice in BaseFragment.onCreate, so it is ready before afterViews calls it.
     */
    @Inject
    TEmployerService.AsyncIface service;
    /**
     * Chooses the mode: empty or null gives the paged list, anything else gives a single web-view
     * item.
     */
    @FragmentArg
    String url;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @ViewById(R.id.list_view)
    PullToRefreshListView list_view;
    /**
     * Holds the cursor and page size shared by every request; handleResult advances it and getData
     * resets it.
     */
    @Bean
    Page page;
    @Bean
    CreditListService creditListService;
    SimpleModelAdapter adapter;
    /**
     * EventBus delivers by type, so any registered onEvent(Boolean) subscriber receives every one
     * of these scroll posts.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(absListView));
        }
    };

    @AfterViews
    void afterViews() {
        adapter = new SimpleModelAdapter(getActivity(), creditListService.getFactory());
        list_view.setEmptyView(dynamicEmptyView);
        list_view.setAdapter(adapter);
        // StringUtils.isEmpty treats null and "" alike, so both go to the list branch.
        if (StringUtils.isEmpty(url)) {
            list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                    getData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                    getCredits(false);
                }
            });
            // Starts the first load with no user gesture.
            getData();
        } else {
            // Pulling is disabled because the web-view item has no further pages to load.
            list_view.setMode(PullToRefreshBase.Mode.DISABLED);
            adapter.addItem(creditListService.getWebViewItem(url));
            adapter.notifyDataSetChanged();
        }
        list_view.setOnScrollListener(scrollListener);
    }

    /**
     * The generated subclass runs this on the UI thread 500 ms after the call, so the pull
     * animation shows before the reload starts.
     */
    @UiThread(delay = 500)
    void getData() {
        dynamicEmptyView.setDynamicView();
        page.resetPage();
        // Turns more-loading back on, since an earlier empty page may have switched it off in
        // handleResult.
        list_view.setMore(true);
        getCredits(true);
    }

    /**
     * isResetRefresh is true only from getData; it makes the response replace the list instead of
     * being appended to it.
     */
    private void getCredits(final boolean isResetRefresh) {
        service.getCredits(page.getCursor(), page.getPageSize(), new Callback<TContentPage>() {
            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                // On error the rows already loaded stay in place, and only the empty view changes
                // to its failed state.
                dynamicEmptyView.setFaidedQuietView();
                loadFinished();
            }

            @Override
            public void onComplete(TContentPage result) {
                super.onComplete(result);
                // The list is cleared only once the new page has arrived, so old rows stay visible
                // while the request runs.
                if (isResetRefresh) {
                    adapter.clearList();
                }
                // This empty view appears only if the adapter is still empty after the rows are
                // added, since it was set with setEmptyView.
                dynamicEmptyView.setEmptyQuietView("暂无历史记录", R.mipmap.com_filler);
                handleResult(result);
                loadFinished();
            }
        });
    }

    private void loadFinished() {
        list_view.onRefreshComplete();
    }

    private void handleResult(TContentPage result) {
        adapter.addList(creditListService.getCreditList(result.getItems()));
        // An empty page marks the end of the data and stops further pull-up loading.
        if (result.getItems().size() == 0) {
            list_view.setMore(false);
            // The "no more" toast is skipped at cursor 0, so an empty first load shows just the
            // empty view.
            if (page.getCursor() != 0) {
                ToastUtils.show(getActivity(), R.string.pull_list_no_more);
            }
        }
        adapter.notifyDataSetChanged();
        // The next request starts from the cursor the server returned, not from a count worked out
        // here.
        page.increasePage(result.getCursor());
    }
}
