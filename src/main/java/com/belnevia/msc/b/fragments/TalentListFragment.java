/*
 * Shows a paged, pull-up-to-load list of talents for one list type, backed by the employer
 * service. When checked is false the list comes from getTalentsByType with the current search
 * query; otherwise it comes from getInviteableTalents for parttimeId. Each response goes through
 * handleData, which accumulates items, rebuilds the adapter list and advances the shared Page
 * cursor; refreshComplete then ends the refresh and picks the empty-view message. A full reload
 * happens after views are built, on every resume, and whenever a non-CheckBox View is posted on
 * the EventBus while resumed.
 */
package com.belnevia.msc.b.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TSelectUser;
import com.belnevia.msc.b.services.TalentListDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.employer.TTalent;
import com.belnevia.msc.openapi.employer.TTalentPage;
import com.belnevia.msc.openapi.employer.TTalentQuery;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_talent_list)
public class TalentListFragment extends BaseFragment {
    /**
     * List type sent to the service. It is also the index in the total broadcast, and when it
     * equals 2 it selects the blacklist empty message.
     */
    @FragmentArg
    int type;

    @Bean
    Page page;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    SimpleModelAdapter adapter;

    @Bean
    TalentListDataService talentListDataService;

    /**
     * Read only when checked is true, as the target passed to getInviteableTalents.
     */
    @FragmentArg
    long parttimeId;

    /**
     * Switches the data source to inviteable talents, and is passed to the data service when
     * adapter items are built.
     */
    @FragmentArg
    boolean checked;

    @ViewById
    RelativeLayout rl_bottombar;

    @Inject
    TEmployerService.AsyncIface employerService;

    /**
     * All items loaded so far across pages; cleared only on a reset load.
     */
    private List<TSelectUser> talents = new ArrayList<>();

    /**
     * Last search passed to refreshTalentsByQuery, and null until then. Every later getTalents
     * call reuses it, so paging keeps the same filter.
     */
    private TTalentQuery currentQuery;

    @AfterViews
    void afterViews() {
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(getActivity(), talentListDataService.getFactory());
        pullToRefreshListView.setAdapter(adapter);
        // Only pulling from the end is enabled, so the pull-down callback stays empty and loading
        // more is the only gesture.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                getTalents(false);
            }
        });

        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);

        // 首次加载数据
        getTalents(true);
    }

    /**
     * 当检索
     */
    public void refreshTalentsByQuery(TTalentQuery query) {
        // The query is stored first so that later pages continue this search, and the page is
        // reset so the first response replaces the list. Unlike getTalents, this path ignores
        // checked and sends no total broadcast.
        currentQuery = query;
        page.resetPage();
        employerService.getTalentsByType(type, page.getCursor(), page.getPageSize(), query, new Callback<TTalentPage>() {
            @Override
            public void onComplete(TTalentPage result) {
                handleData(true, result);
                refreshComplete(type, true);
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                refreshComplete(type, false);
            }
        });
    }

    private void getTalents(boolean resetRefresh) {
        // Loading more is re-enabled on every request; handleData turns it off again when a page
        // comes back empty.
        pullToRefreshListView.setMore(true);
        if (resetRefresh) {
            page.resetPage();
        }
        if (!checked) {
            employerService.getTalentsByType(type, page.getCursor(), page.getPageSize(), currentQuery, new Callback<TTalentPage>() {
                @Override
                public void onComplete(TTalentPage result) {
                    handleData(resetRefresh, result);
                    refreshComplete(type, true);
                    if (resetRefresh) {
                        // Only a reset load in the non-checked mode broadcasts the total, tagged
                        // with type so a receiver can tell the lists apart.
                        Intent intent = new Intent("com.belnevia.msc.updatetalenttotal");
                        intent.putExtra("index", type);
                        intent.putExtra("total", result.getTotal());
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    refreshComplete(type, false);
                }
            });
        } else {
            employerService.getInviteableTalents(parttimeId, page.getCursor(), page.getPageSize(), type, new Callback<TTalentPage>() {
                @Override
                public void onComplete(TTalentPage result) {
                    handleData(resetRefresh, result);
                    refreshComplete(type, true);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    refreshComplete(type, false);
                }
            });
        }

    }

    private void handleData(boolean blResetrefresh, TTalentPage result) {
        // A reset load starts again from an empty list; otherwise the new page is appended, so 20
        // loaded rows plus 20 received gives 40.
        if (blResetrefresh) {
            page.resetPage();
            talents.clear();
        }

        for (TTalent data : result.getItems()) {
            // Every item starts unselected.
            talents.add(new TSelectUser(data, false));
        }

        adapter.setList(talentListDataService.getTalents(talents, checked));
        adapter.notifyDataSetChanged();

        // An empty page stops further loading. The no-more toast is skipped while the cursor is
        // still zero.
        if (result.getItems().size() == 0) {
            pullToRefreshListView.setMore(false);
            if (page.getCursor().longValue() != 0) {
                ToastUtils.show(getActivity(), R.string.pull_list_no_more);
            }
        }

        // The cursor returned by the server becomes the starting point of the next request.
        page.increasePage(result.getCursor());
    }

    /**
     * The type parameter shadows the field, and callers pass the field. On success the empty view
     * gets a quiet message chosen by mode; on failure it gets a failed message.
     */
    void refreshComplete(int type, boolean blSuccess) {
        pullToRefreshListView.onRefreshComplete();
        if (blSuccess) {
            if (checked) {
                dynamicEmptyView.setQuietView(R.string.string_b_empty_choose_talents);
            } else {
                if (type == 2)
                    dynamicEmptyView.setQuietView(R.string.string_b_empty_talents_blacklist);
                else
                    dynamicEmptyView.setQuietView(R.string.string_b_empty_talents);
            }
        } else {
            dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so events arrive only while
        // the fragment is resumed. Each resume also forces a reset reload.
        EventBus.getDefault().register(this);
        getTalents(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(View v) {
        // Any posted View triggers a reset reload unless it is a CheckBox.
        if (!(v instanceof CheckBox))
            getTalents(true);
    }

}
