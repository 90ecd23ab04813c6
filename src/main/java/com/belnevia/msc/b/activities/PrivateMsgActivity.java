/*
 * Shows a pull-to-refresh list of the latest messages of the type passed in as an extra, and lets
 * the user delete every message exchanged with one user. Each resume and each pull-down goes
 * through getChatMsgsDelayed(true), which resets the shared Page and replaces the list. A pull-up
 * passes false, which appends the next page using the cursor left by the last response. A
 * SimpleItemEntity<TMsg> posted on EventBus while the screen is resumed opens a confirmation
 * dialog. Confirming calls removeMsgsWithUser and then drops that row from the adapter.
 */
package com.belnevia.msc.b.activities;

import android.content.DialogInterface;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.ChatListDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgPage;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.msg.TMsgType;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.msc_common_list)
public class PrivateMsgActivity extends BaseActivity {


    /**
     * Built in afterViews from the private-message factory; it is cleared on a full refresh and
     * appended to on paging.
     */
    private SimpleModelAdapter adapter;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @Inject
    TMsgService.AsyncIface msgService;

    @Bean
    ChatListDataService chatListDataService;

    @Extra
    TMsgType type;

    /**
     * Holds the cursor and page size shared by all requests; it is reset before a full refresh and
     * advanced in onComplete with the cursor the server returned.
     */
    @Bean
    Page page;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        // Only PRIV and EMP set a title; any other type leaves whatever title the base class set.
        if (type == TMsgType.PRIV) {
            titleBar.setTitleName(R.string.msg_feed_private_string);
        } else if (type == TMsgType.EMP) {
            titleBar.setTitleName(R.string.msg_chat_emp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only from resume to pause, so delete-dialog events are handled only
        // while this screen is visible.
        EventBus.getDefault().register(this);
        // Every return to the screen reloads from the first page, so the list reflects deletions
        // made elsewhere.
        getChatMsgsDelayed(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    void afterViews() {
        // The list view shows dynamicEmptyView whenever the adapter has no rows.
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, chatListDataService.getPrivateMsgListFactory());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getChatMsgsDelayed(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getChatMsgsDelayed(false);
            }
        });
    }

    /**
     * Runs on the UI thread 500 ms after the call; the page is reset before the request so that
     * refreshChatMsgs reads the first-page cursor.
     */
    @UiThread(delay = 500L)
    void getChatMsgsDelayed(boolean overrideRefresh) {
        dynamicEmptyView.setDynamicView();
        if (overrideRefresh) {
            page.resetPage();
        }
        refreshChatMsgs(overrideRefresh);
    }

    /**
     * Requests one page starting at the current cursor, then merges the result into the adapter
     * according to overrideRefresh.
     */
    private void refreshChatMsgs(final boolean overrideRefresh) {
        msgService.getLatestMsgs(page.getCursor(), page.getPageSize(), type,
                new com.belnevia.msc.core.client.Callback<TMsgPage>() {

                    @Override
                    public void onComplete(TMsgPage messageTMsgPage) {
                        refreshComplete(true);

                        // Only a full refresh clears the rows and re-enables pull-up loading; a
                        // pull-up keeps the existing rows and appends to them.
                        if (overrideRefresh) {
                            adapter.clearList();
                            pullToRefreshListView.setMore(true);
                        }

                        adapter.addList(chatListDataService.getLatestChatViews(messageTMsgPage.getItems()));
                        adapter.notifyDataSetChanged();

                        // A short page marks the end of the data, e.g. with a page size of 20, a
                        // reply of 7 items turns pull-up loading off. The toast is skipped while
                        // the cursor is still 0, and the check runs before increasePage moves it.
                        if (messageTMsgPage.getItems().size() < page.getPageSize()) {
                            pullToRefreshListView.setMore(false);
                            if (page.getCursor() != 0) {
                                ToastUtils.show(getApplicationContext(), R.string.pull_list_no_more);
                            }
                        }

                        // Advanced only after the end-of-data check so that check sees the cursor
                        // this request used.
                        page.increasePage(messageTMsgPage.getCursor());
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        refreshComplete(false);
                    }

                });
    }

    /**
     * Stops the pull indicator in both cases and sets the empty view to its quiet-empty or failed
     * state, which only shows when the list has no rows.
     */
    void refreshComplete(boolean isSuccess) {
        pullToRefreshListView.onRefreshComplete();
        if (isSuccess) {
            dynamicEmptyView.setEmptyQuietView();
        } else {
            dynamicEmptyView.setFaidedQuietView();
        }
    }

    /**
     * EventBus delivers every posted SimpleItemEntity<TMsg> here, and each one opens the delete
     * dialog.
     */
    public void onEvent(final SimpleItemEntity<TMsg> item) {
        showDeleteDialog(item);
    }

    /**
     * The title names the message's user; only the positive button starts the deletion.
     */
    public void showDeleteDialog(final SimpleItemEntity<TMsg> item) {
        TMsg tMsg=item.getContent();
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .setTitle(getString(R.string.chat_clear_user_title, tMsg.getUser().getName()))
                .setMessage(R.string.chat_clear_user_content)
                .setPositiveButton(R.string.action_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                deleteAllMsg(item);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.action_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Removes all messages with the item's user on the server, then removes only this row locally.
     * On error only the base callback runs and the list is left as it was.
     */
    private void deleteAllMsg(final SimpleItemEntity<TMsg> item){
        msgService.removeMsgsWithUser(item.getContent().getUser().getId(), new com.belnevia.msc.core.client.Callback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                super.onComplete(aVoid);
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                ToastUtils.show(getApplicationContext(), R.string.post_detail_comment_menu_more_delete_success);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }
        });
    }
}
