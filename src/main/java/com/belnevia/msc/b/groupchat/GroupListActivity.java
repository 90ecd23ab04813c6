/*
 * Shows the employer's group conversations in a pull-to-refresh list, one page at a time. Every
 * reload request (resume, pull-down, local broadcast, bus event) and every pull-up goes through
 * getConversationsDelayed, which resets the shared Page bean for a full reload and then calls
 * getConversations. The service callback replaces or extends the adapter's rows, turns pull-up off
 * after a short page and moves the Page cursor on. The Page bean is the state these steps share:
 * reset before a full reload, read when the request is sent, advanced in the callback.
 */
package com.belnevia.msc.b.groupchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BaseActivity;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.msc.openapi.msg.TConversationPage;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The employer's group chats (one per job), from TChatService.getConversations. Pull-down reloads
 * from the start, pull-up loads the next page. The list is reloaded whenever the screen comes to
 * the front and when a group message or a dismissed group is announced.
 */
@EActivity(R.layout.msc_common_list)
public class GroupListActivity extends BaseActivity {

    /**
     * Used both as the local broadcast action and as the String posted on the EventBus, so one
     * constant triggers reloads through either channel.
     */
    public static final String ACTION_REFRESH_GROUP_LIST = "com.belnevia.msc.refreshGroupList";

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @Inject
    TChatService.AsyncIface chatService;

    @Bean
    Page page;

    private SimpleModelAdapter adapter;

    /**
     * Registered in afterViews and unregistered in onDestroy, so broadcasts still trigger reloads
     * while the screen is paused, unlike the EventBus subscription.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getConversationsDelayed(true);
        }
    };

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.group_list_title);
    }

    @AfterViews
    void afterViews() {
        // The list shows this view only while the adapter has no rows; the loading, empty and
        // failed states are switched on it below.
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        // ConversationItemView_ is the only registered class, so there is one view type and any
        // row view can be recycled for any other row.
        adapter = new SimpleModelAdapter(this,
                new ModelFactory.Builder().addModel(ConversationItemView_.class).build());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        // OnRefreshListener2 gives separate callbacks per direction: down starts again from the
        // first page, up appends the next one.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getConversationsDelayed(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getConversationsDelayed(false);
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter(ACTION_REFRESH_GROUP_LIST));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The unread counts and previews change while a chat is open, so every return reloads.
        getConversationsDelayed(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * A new group message or an "@" push was stored for some group.
     */
    public void onEvent(String action) {
        // Every String posted on the default bus arrives here while the screen is resumed; any
        // other string is ignored.
        if (ACTION_REFRESH_GROUP_LIST.equals(action)) {
            getConversationsDelayed(true);
        }
    }

    /**
     * True reloads from the first page; false fetches the next page.
     */
    @UiThread(delay = 500L)
    void getConversationsDelayed(boolean overrideRefresh) {
        dynamicEmptyView.setDynamicView();
        // The reset must come before getConversations, which reads the cursor; without it a
        // pull-down would fetch the page after the last loaded one.
        if (overrideRefresh) {
            page.resetPage();
        }
        getConversations(overrideRefresh);
    }

    private void getConversations(final boolean overrideRefresh) {
        // The cursor and page size are read when the request is sent, and the returned cursor is
        // stored only in the callback.
        chatService.getConversations(page.getCursor(), page.getPageSize(), new Callback<TConversationPage>() {
            @Override
            public void onComplete(TConversationPage result) {
                // Both the success and the error path stop the refresh indicator.
                pullToRefreshListView.onRefreshComplete();
                dynamicEmptyView.setEmptyQuietView();
                if (overrideRefresh) {
                    // Old rows are cleared only when the answer arrives, so they stay visible
                    // while the request runs.
                    adapter.clearList();
                    // A full reload turns pull-up back on, because an earlier short page may have
                    // turned it off.
                    pullToRefreshListView.setMore(true);
                }
                List<SimpleItemEntity> rows = new ArrayList<SimpleItemEntity>();
                for (TConversation conversation : result.getItems()) {
                    ItemEntityCreator.create(conversation).setModelView(ConversationItemView_.class).attach(rows);
                }
                adapter.addList(rows);
                adapter.notifyDataSetChanged();
                // With a page size of 20, a result of 7 turns pull-up off; a pull-up also shows
                // the no-more toast, a reload does not. Exactly 20 keeps pull-up on, and a later
                // pull-up returning 0 shows the toast then.
                if (result.getItems().size() < page.getPageSize()) {
                    pullToRefreshListView.setMore(false);
                    if (!overrideRefresh) {
                        ToastUtils.show(getApplicationContext(), R.string.pull_list_no_more);
                    }
                }
                // The cursor is advanced on short pages too.
                page.increasePage(result.getCursor());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                pullToRefreshListView.onRefreshComplete();
                // Loaded rows stay and the cursor is not advanced, so the next pull-up asks for
                // the same cursor again.
                dynamicEmptyView.setFaidedQuietView();
            }
        });
    }
}
