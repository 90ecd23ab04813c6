/*
 * Shows the user's group messages page by page through getGroupMsgs, with the cursor held in Page
 * and the rows built by ChatService. The first load and pull-down go through getDataDelay, which
 * shows the loading view and, after 500 ms, reloads from a reset page; pull-up appends the next
 * page. A local broadcast with the refreshGroupMsg action reloads at once. The title bar's right
 * button opens ChoosePtActivity with fromGroupMsg set.
 */
package com.belnevia.msc.b.activities;

import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.ChatService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TGroupMsgPage;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 我的群消息
 */
@EActivity(R.layout.activity_group_messages)
public class GroupMessagesActivity extends BaseActivity{
	@Bean
	ChatService chatService;
	@Inject
	TGroupMsgService.AsyncIface groupMsgService;
	@Bean
	Page page;
	@ViewById(R.id.list_view)
	PullToRefreshListView pullToRefreshListView;
	@ViewById(R.id.dynamicEmptyView)
	DynamicEmptyView dynamicEmptyView;
	
	SimpleModelAdapter adapter;
	
	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(7);
		titleBar.setTitleName(R.string.string_title_group_msg_assistant);
		titleBar.showRightText();
		titleBar.setRightButtonText(R.string.action_launch_send);
	}

	/**
	 * Opens ChoosePtActivity flagged as coming from group messages.
	 */
	@Override
	public void onRightActionChanged() {
		super.onRightActionChanged();
		ChoosePtActivity_.intent(this).fromGroupMsg(true).start();
	}

	@AfterViews
	void afterViews(){
		pullToRefreshListView.setEmptyView(dynamicEmptyView);
		adapter=new SimpleModelAdapter(this, chatService.getChatFactory());
		pullToRefreshListView.getRefreshableView().setAdapter(adapter);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getDataDelay(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getData(false);
			}
		});
		getDataDelay(true);
	}
	
	/**
	 * AndroidAnnotations runs this on the UI thread 500 ms after the call.
	 */
	@UiThread(delay=500)
	void getDataDelay(boolean blResetRefresh){
		dynamicEmptyView.setDynamicView();
		getData(blResetRefresh);
	}
	private void getData(final boolean blResetRefresh) {
		// The page is reset before the request, but old rows are cleared only once the reply
		// arrives, so they stay visible while loading.
		if (blResetRefresh)
			page.resetPage();
		groupMsgService.getGroupMsgs(page.getCursor(), page.getPageSize(),
				new Callback<TGroupMsgPage>() {
			@Override
			public void onComplete(TGroupMsgPage result) {
				if (blResetRefresh) {
					adapter.clearList();
					pullToRefreshListView.setMore(true);
				}
				
				adapter.addList(chatService.getGroupMsgList(result));
				adapter.notifyDataSetChanged();
				// The end of the list is detected only by an empty reply. The toast is skipped
				// while the cursor is still 0, because it is checked before increasePage updates
				// the cursor.
				if (result.getItems().size() == 0) {
					pullToRefreshListView.setMore(false);
					if (page.getCursor()!=0) {
						ToastUtils.show(getApplicationContext(), R.string.pull_list_no_more);
					}
				}
				// Advances Page using the cursor the server returned, so the next pull-up asks for
				// the following page.
				page.increasePage(result.getCursor());
				refreshComplete(true);
			}

			@Override
			public void onError(AppException ex) {
				super.onError(ex);
				refreshComplete(false);
			}
		});
	}
	
	/**
	 * Always stops the pull indicator; the empty view then shows either the no-messages text or
	 * the failure state.
	 */
	void refreshComplete(boolean blSuccess) {
		pullToRefreshListView.onRefreshComplete();
		if (blSuccess) {
			dynamicEmptyView.setQuietView(R.string.empty_groupmsg);
		} else
			dynamicEmptyView.setFaidedQuietView();
	}

	/**
	 * Listens only for local broadcasts with this action and reloads from the first page with no
	 * delay or loading view.
	 */
	@Receiver(actions = "com.belnevia.msc.action.refreshGroupMsg", local = true)
	void refreshMsgs() {
		getData(true);
	}
	
}
