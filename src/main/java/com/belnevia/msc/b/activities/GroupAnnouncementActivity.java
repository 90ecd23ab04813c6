/*
 * Shows the paged list of notices for one conversation, loaded through getNotices with the cursor
 * and page size held in Page. Pull-down resets the cursor and reloads after a delay. Pull-up
 * appends the next page. Returning from the publish screen with RESULT_OK reloads from the start.
 * A TContent posted on the EventBus while the activity is resumed is stored and opens a menu: the
 * first entry copies its body, and the second asks for confirmation. Confirming runs removeNotice
 * on that stored item, and a successful removal reloads the list from the first page.
 */
package com.belnevia.msc.b.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.GroupListService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

/**
 * 群公告
 */
@EActivity(R.layout.activity_group_announcement)
public class GroupAnnouncementActivity extends BaseActivity {
	/**
	 * Conversation whose notices are loaded; it is also handed to the publish screen.
	 */
	@Extra
	String convId;
	@Extra
	Boolean isAdmin;
	@Bean
	GroupListService groupListService;
	@ViewById(R.id.dynamicEmptyView)
	DynamicEmptyView dynamicEmptyView;
	@ViewById(R.id.list_view)
	PullToRefreshListView pullToRefreshListView;
	@ViewById(R.id.ll_bottombtn)
	LinearLayout ll_bottombtn;
	/**
	 * Shared paging state: each reload from the top calls resetPage first, and every successful
	 * load stores the server's cursor here.
	 */
	@Bean
	Page page;
	private SimpleModelAdapter adapter;
	@Inject
	TChatService.AsyncIface chatService;
	private static final int REQUEST_PUBLISH = 1;
	@SystemService
	ClipboardManager clipboardManager;
	private Context context;
	/**
	 * The notice from the latest event; both the menu and the positive-button handler read it, so
	 * it must be set before either runs.
	 */
	private TContent tContent=null;

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(3);
		titleBar.setTitleName(getString(R.string.group_announcement));
	}

	/**
	 * Unregistering here and registering in onResume means TContent events reach this screen only
	 * while it is in the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@AfterViews
	void afterViews() {
		context = this;
		adapter = new SimpleModelAdapter(this, groupListService.getFactory());
		pullToRefreshListView.getRefreshableView().setAdapter(adapter);
		pullToRefreshListView.setEmptyView(dynamicEmptyView);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				// Re-allows paging and rewinds the cursor before the delayed reload, so a later
				// pull-up continues from the first page.
				dynamicEmptyView.setDynamicView();
				pullToRefreshListView.setMore(true);
				page.resetPage();
				delayGetDynamicData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getNoticeList(false);
			}
		});
		dynamicEmptyView.setDynamicView();
		getNoticeList(true);
	}

	/**
	 * AndroidAnnotations runs this on the UI thread 500 ms after the call.
	 */
	@UiThread(delay = 500)
	void delayGetDynamicData(boolean isRefresh) {
		getNoticeList(isRefresh);
	}

	/**
	 * When isRefresh is true the list is replaced; when false the reply is appended.
	 */
	void getNoticeList(final boolean isRefresh) {
		Log.d("cj", "cursor" + page.getCursor() + "isRefresh" + isRefresh);
		chatService.getNotices(convId, page.getCursor(), page.getPageSize(), new AsyncMethodCallback<TContentPage>() {
			@Override
			public void onComplete(TContentPage tContentPage) {
				dynamicEmptyView.setQuietView(R.string.no_notice);
				// The returned cursor is saved before the rows are handled, so the next pull-up
				// asks for the page after this one.
				page.setCursor(tContentPage.getCursor());
				handleData(isRefresh,tContentPage);
				loadFinish(isRefresh);
			}

			@Override
			public void onError(Exception e) {
				// On failure the cursor stays unchanged, so a retry requests the same page again.
				dynamicEmptyView.setFaidedQuietView(R.string.get_notice_failed);
				loadFinish(isRefresh);
			}
		});
	}

	/**
	 * Called on both success and failure, so the pull indicator always stops; only a refresh
	 * scrolls back to the first row.
	 */
	private void loadFinish(boolean isRefresh) {
		adapter.notifyDataSetChanged();
		pullToRefreshListView.onRefreshComplete();
		if (isRefresh) {
			pullToRefreshListView.getRefreshableView().setSelectionFromTop(0, 0);
		}
	}

	private void handleData(boolean isRefresh, TContentPage tContentPage) {
		if (isRefresh) {
			adapter.clearList();
		}
		adapter.addList(groupListService.getAnnouncements(tContentPage
				.getItems()));
		// A short page or a zero cursor marks the end. For example, with a page size of 20, a
		// reply of 7 items disables further pull-up. The toast appears only on pull-up, not on a
		// refresh.
		if (tContentPage.getItems().size() < page.getPageSize()
				|| tContentPage.getCursor() == 0) {
			pullToRefreshListView.setMore(false);
			if (!isRefresh)
				ToastUtils.show(context,"没有更多了~");
		}
	}

	@Click(R.id.rl_add)
	void clickAddBtn() {
		PublishGroupAnnouncementActivity_.intent(this).convId(convId).startForResult(REQUEST_PUBLISH);
	}

	/**
	 * Only RESULT_OK triggers a reload from the first page; a cancelled publish leaves the list as
	 * it is.
	 */
	@OnActivityResult(REQUEST_PUBLISH)
	void getPulishTContent(int result, Intent intent) {
		if (result == RESULT_OK) {
			pullToRefreshListView.setMore(true);
			page.resetPage();
			getNoticeList(true);
		}
	}
	
	public void onEvent(TContent tContent) {
		this.tContent=tContent;
		showAdminMenuDialog();
	}
	
	private void showAdminMenuDialog(){
		DialogUtil.showMenuDialog(this, R.array.menu_chat, new MenuDialog.OnMenuClick() {//text,remove
					
					@Override
					public void onMenuClickChanged(MenuDialog dialog, int index) {
						switch (index) {
						case 0:
							// Html.fromHtml turns the stored HTML body into styled text before it
							// goes to the clipboard.
							clipboardManager.setText(Html.fromHtml(tContent.getBody()));
							ToastUtils.show(getApplicationContext(),R.string.post_detail_comment_menu_more_copy_to);
							break;
						case 1:
							// Id 1 goes to the base class's confirmation dialog; its positive
							// button lands in onClickDialogPositiveButton.
							showSncStyleDialog(1,"确定删除这个群公告吗?",R.string.action_ok,R.string.action_cancel);
							break;

						default:
							break;
						}
					}
				});
	}
	
	
	/**
	 * Removes the stored notice whatever id is passed, after the base handling runs.
	 */
	@Override
	protected void onClickDialogPositiveButton(int id) {
		super.onClickDialogPositiveButton(id);
		removeNotice(tContent);
	}
	
	private void removeNotice(final TContent tContent) {
		chatService.removeNotice(tContent.getId(), new AsyncMethodCallback<Void>() {
			@Override
			public void onComplete(Void aVoid) {
				ToastUtils.show(context, "删除成功");
				pullToRefreshListView.setMore(true);
				// After a successful removal, the cursor is rewound and the first page reloaded;
				// on failure only a toast is shown and the list is untouched.
				page.resetPage();
				getNoticeList(true);
			}

			@Override
			public void onError(Exception e) {
				ToastUtils.show(context, "删除失败");
			}
		});
	}

}
