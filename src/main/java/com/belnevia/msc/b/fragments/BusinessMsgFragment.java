/*
 * Chat tab that lists public message conversations above a footer view for feed notifications, and
 * tells the launch activity whether anything is unread. On first view setup it builds the adapter
 * and footer, then shows cached feed and chat data. Each resume, tab refresh, pull gesture or push
 * broadcast sends two server requests, one for the feed summary and one for a page of chats. Both
 * responses update shared state (feedMsg, chats and the Page cursor), recount unread messages and
 * save the result to the cache. While the fragment is resumed, EventBus delivers tab refreshes,
 * item-click and group-list actions, and delete requests, and a delete goes through a confirmation
 * dialog before the server call.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BLaunchActivity;
import com.belnevia.msc.b.groupchat.ConversationStats;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.ChatMsgView;
import com.belnevia.msc.b.views.ChatMsgView_;
import com.belnevia.msc.b.views.FeedMsgItemView;
import com.belnevia.msc.b.views.FeedMsgItemView_;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.msg.TFeedMsg;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgPage;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.msg.TMsgType;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class BusinessMsgFragment extends BaseTitleBarFragment {
	@ViewById(R.id.listview)
	PullToRefreshListView pullToRefreshListView;

	@Inject
	Session session;

	@Inject
	TMsgService.AsyncIface msgService;

	@Bean
	CacheManager cacheManager;

	/**
	 * feedMsg and chats back the footer and the adapter. The cache load and every server response
	 * replace or extend them.
	 */
	TFeedMsg feedMsg;
	List<TMsg> chats = new ArrayList<>();

	private FeedMsgItemView feedMsgItemView;

	private ChatMsgListAdapter adapter;
	private BLaunchActivity launcherActivity;

	/**
	 * Holds the paging cursor. It is reset before a full reload and advanced with the cursor
	 * returned by each chat response.
	 */
	@Bean
	Page page;

	private int unreadCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		setContentView(R.layout.fragment_dynamic);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(1);
		titleBar.setTitleName(R.string.tab_widget_string_chat);
	}

	@AfterViews
	void afterViews() {
		// Setup runs only while hasLoaded returns false, so the footer, adapter and listener are
		// not added a second time.
		if (!hasLoaded()) {
			adapter = new ChatMsgListAdapter();
			feedMsgItemView = FeedMsgItemView_.build(getActivity());
			// On older platforms ListView accepts footers only before setAdapter, hence this
			// order.
			pullToRefreshListView.getRefreshableView().addFooterView(feedMsgItemView);
			pullToRefreshListView.getRefreshableView().setAdapter(adapter);
			pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Pull-down restarts from the first page and replaces the list. Pull-up keeps
					// the cursor and appends the next page.
					page.resetPage();
					refreshFeedMsgs();
					refreshChatMsgs(true);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					refreshFeedMsgs();
					refreshChatMsgs(false);
				}
			});

			getTitleBar().setRefreshing(true);
			loadCache();
		}
	}

	private void loadCache() {
		// Cached data is shown at once, before the server requests started in onResume return.
		feedMsg = cacheManager.read(getActivity(), CacheManager.Cache.TAB_FEED_MSG, TFeedMsg.class);
		if (feedMsg != null) {
			feedMsgItemView.bindView(feedMsg);
			unreadCount += getFeedMsgCount();
		}
		TMsgPage msgPage = cacheManager.read(getActivity(), CacheManager.Cache.TAB_PUB_MSB, TMsgPage.class);
		if (msgPage != null) {
			for (TMsg tMsg : msgPage.getItems()) {
				// Unlike the server path, a cached chat is kept whenever it has a user, whatever
				// that user's status.
				if (tMsg.getUser() != null) {
					chats.add(tMsg);
				}
			}
		}
		// The tab counts as unread if any chat has more than zero unread, or, failing that, if the
		// feed count is positive. For example, chats with 0 and 0 unread and a feed count of 3
		// still mark the tab.
		boolean hasUnread = false;
		for (TMsg msg : chats) {
			if (NumUtils.defaultInteger(msg.getUnread(), 0) > 0) {
				hasUnread = true;
				break;
			}
		}
		if (!hasUnread && feedMsg != null) {
			if (getFeedMsgCount() > 0) {
				hasUnread = true;
			} else {
				hasUnread = false;
			}
		}
		adapter.notifyDataSetChanged();
		launcherActivity.refreshTabChatUnread(hasUnread);
	}

	private int getFeedMsgCount() {
		//如果缓存未清理，每次都要加上未读消息提示
		ConversationStats stats = AppUtils.readObjectFromFile(getActivity().getApplicationContext(),
				String.valueOf(session.getUserId()), ConversationStats.class);
		if (stats != null) {
			return feedMsg.getPrivCount().intValue() + stats.getUnReadCount();
		} else {
			return feedMsg.getPrivCount().intValue();
		}
	}

	private void refreshFeedMsgs() {
		msgService.getFeedMsg(new Callback<TFeedMsg>() {
			@Override
			public void onComplete(TFeedMsg result) {
				// The fragment may be detached by the time the response arrives; in that case
				// nothing is touched.
				if (getActivity() == null) return;
				delayRefreshComplete();

				feedMsg = result;
				// The recount uses the new feedMsg together with whatever chats are loaded at that
				// moment.
				refreshUnreadCount();
				feedMsgItemView.bindView(feedMsg);

				// Saves with the application context, so caching does not depend on the fragment's
				// activity.
				cacheManager.save(MsbApplication.getInstance(), CacheManager.Cache.TAB_FEED_MSG, result);
			}

			@Override
			public void onError(Exception ex) {
				if (getActivity() == null) return;
				super.onError(ex);
				delayRefreshComplete();
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		launcherActivity = (BLaunchActivity) activity;
	}

	private void refreshChatMsgs(final boolean overrideRefresh) {
		// Requests public messages starting at the page cursor, using the page's size.
		msgService.getLatestMsgs(page.getCursor(), page.getPageSize(), TMsgType.PUB, new Callback<TMsgPage>() {
			@Override
			public void onComplete(TMsgPage msgPage) {
				if (getActivity() == null) return;
				delayRefreshComplete();

				// A full reload clears the list only once the response arrives, so the old list
				// stays visible while waiting.
				if (overrideRefresh) {
					chats.clear();
				}
				for (TMsg tMsg : msgPage.getItems()) {
					// Only conversations whose user is present and enabled are shown.
					if (tMsg.getUser() != null && tMsg.getUser().getStatus() == TStatus.ENABLED) {
						chats.add(tMsg);
					}
				}
				adapter.notifyDataSetChanged();
				refreshUnreadCount();

				// More pages are offered unless the response came back short. With a page size of
				// 20, a response of 12 items turns load-more off.
				pullToRefreshListView.setMore(true);
				if (msgPage.getItems().size() < page.getPageSize()) {
					pullToRefreshListView.setMore(false);
				}
				// The next pull-up continues from the cursor the server returned.
				page.increasePage(msgPage.getCursor());
				// Only the latest page is cached, so after paging the cache holds just that page,
				// not the whole list.
				cacheManager.save(MsbApplication.getInstance(), CacheManager.Cache.TAB_PUB_MSB, msgPage);
			}

			@Override
			public void onError(Exception ex) {
				super.onError(ex);
				if (getActivity() == null) return;
				delayRefreshComplete();
			}
		});
	}

	@UiThread(delay = 500)
	void delayRefreshComplete() {
		getTitleBar().setRefreshing(false);
		pullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belnevia.msc.action.push");
		// The push receiver stays registered from onCreate to onDestroy, apart from the EventBus
		// registration, which covers only the resumed state.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
	}

	/* refresh button click from tab widget */
	public void onEvent(View v) {
		Log.d("Msc", "tab chat click refresh");
		// Same full reload as pull-down, with the title-bar indicator shown until
		// delayRefreshComplete clears it.
		getTitleBar().setRefreshing(true);
		page.resetPage();
		refreshFeedMsgs();
		refreshChatMsgs(true);
	}

	public void onEvent(String action) {
		// An item click only needs a recount. A group-list change fetches the feed again, because
		// the feed count includes the stored group unread figure.
		if (action.equals("com.belnevia.msc.chat.itemclick")) {
			refreshUnreadCount();
		} else if (action.equals("com.belnevia.msc.refreshGroupList")) {
			refreshFeedMsgs();
		}
	}

	private void refreshUnreadCount() {
		// Sums unread counts across chats plus the feed count. Chats with 2 and 1 unread and a
		// feed count of 3 give 6, and the tab shows an indicator whenever the total is above zero.
		int unread = 0;
		for (TMsg msg : chats) {
			unread += NumUtils.defaultInteger(msg.getUnread(), 0);
		}
		if (feedMsg != null) {
			unread += getFeedMsgCount();
		}
		unreadCount = unread;
		Log.e("ylm", "unread: " + unreadCount);
		launcherActivity.refreshTabChatUnread(unreadCount > 0);
	}

	/* clearAllMsgWithUser*/
	public void onEvent(TMsg msg) {
		showDeleteDialog(msg);
	}


	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			StatService.trackCustomBeginEvent(getActivity(), "tab_chat");
		}
		// Registering here and unregistering in onPause limits EventBus delivery to the time the
		// fragment is resumed.
		EventBus.getDefault().register(this);
		page.resetPage();
		refreshFeedMsgs();
		// Load-more stays off until the first chat response decides whether more pages exist.
		pullToRefreshListView.setMore(false);
		refreshChatMsgs(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getActivity() != null) {
			StatService.trackCustomEndEvent(getActivity(), "tab_chat");
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Created with the instance, so it already exists when onCreate registers it.
	 */
	private ChatMsgReceiver receiver = new ChatMsgReceiver();

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}

	public void showDeleteDialog(final TMsg msg) {
		// The title reads the message's user name; every chat added to the list has a user.
		CustomDialog dialog = new CustomDialog.Builder(getActivity())
				.setTitle(getString(R.string.chat_clear_user_title, msg.getUser().getName()))
				.setMessage(R.string.chat_clear_user_content)
				.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteAllMsg(msg);
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		dialog.show();
	}

	private void deleteAllMsg(final TMsg tMsg) {
		msgService.removeMsgsWithUser(tMsg.getUser().getId(), new Callback<Void>() {
			@Override
			public void onComplete(Void result) {
				super.onComplete(result);
				// The conversation is removed locally only after the server confirms, and then the
				// unread count is recomputed.
				chats.remove(tMsg);
				refreshUnreadCount();
				adapter.notifyDataSetChanged();
				ToastUtils.show(getActivity(), R.string.post_detail_comment_menu_more_delete_success);
			}

			@Override
			public void onError(Exception ex) {
				super.onError(ex);
			}
		});
	}

	private class ChatMsgListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return chats.size();
		}

		@Override
		public Object getItem(int position) {
			return chats.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the message id as the row id.
			return chats.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChatMsgView chatMsgView;
			// Reuses a recycled row when one is offered, otherwise builds a new ChatMsgView;
			// bindView then fills either one.
			if (convertView == null) {
				chatMsgView = ChatMsgView_.build(getActivity());
			} else {
				chatMsgView = (ChatMsgView) convertView;
			}
			chatMsgView.bindView((TMsg) getItem(position));
			return chatMsgView;
		}
	}

	private class ChatMsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.belnevia.msc.action.push")) {
				PushMsgBean bean = (PushMsgBean) intent.getSerializableExtra("message");
				// A push with service 2 triggers a full chat reload plus a feed refresh; any other
				// service refreshes only the feed.
				if (bean.getService() == 2) {
					page.resetPage();
					refreshChatMsgs(true);
					refreshFeedMsgs();
				} else {
					refreshFeedMsgs();
				}
			}
		}
	}
}
