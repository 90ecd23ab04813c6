/*
 * Lists the members of one conversation page by page through getMembers. Each TUser is turned into
 * a TGroupMembers, which is kept in membersList and handed, wrapped by groupListService, to the
 * adapter. In pick mode a search bar appears: non-empty text runs findMembers with pulling
 * disabled, and clearing it restores paged loading from the first page. A Bundle on the EventBus
 * either toggles a member's ban through toggleBanUser or, when its "ban" flag is false, returns
 * that member's nickname as the result and finishes.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TGroupMembers;
import com.belnevia.msc.b.services.GroupListService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TUserPage;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

/**
 * 群管理成员
 */
@EActivity(R.layout.activity_groupmembers)
public class GroupMembersActivity extends BaseActivity {
	@Extra
	String convId;
	/**
	 * True shows the search bar; the shown code reads it nowhere else.
	 */
	@Extra
	boolean blPickMember;
	/**
	 * Its isAdmin value is copied into every member built, so it must be non-null before any load
	 * completes.
	 */
	@Extra
	TConversation tConversation;
	@ViewById(R.id.list_view)
	PullToRefreshListView listView;
	@ViewById(R.id.dynamicEmptyView)
	DynamicEmptyView dynamicEmptyView;
	@Bean
	GroupListService groupListService;
	private SimpleModelAdapter adapter;
	@Inject
	TChatService.AsyncIface chatService;
	@ViewById
	RelativeLayout search_bar;
	@ViewById
	EditText et_search;
	@Bean
	Page page;
	/**
	 * Plain member objects in load order; dismissUser finds a member here by indexOf, and both
	 * refresh and search clear it.
	 */
	private List<TGroupMembers> membersList = new ArrayList<TGroupMembers>();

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
		titleBar.setMode(3);
		titleBar.setTitleName(R.string.group_members_manage);
	}

	@AfterViews
	void afterViews() {
		if (blPickMember) {
			search_bar.setVisibility(View.VISIBLE);
		} else {
			search_bar.setVisibility(View.GONE);
		}
		listView.setEmptyView(dynamicEmptyView);
		adapter = new SimpleModelAdapter(this, groupListService.getFactory());
		listView.getRefreshableView().setAdapter(adapter);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				// Rewinds paging before the 500 ms delayed reload, so the first page is requested
				// again.
				dynamicEmptyView.setDynamicView();
				listView.setMore(true);
				page.resetPage();
				delayGetDynamicData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMembers(false);
			}
		});
		dynamicEmptyView.setDynamicView();
		getMembers(true);
	}

	@UiThread(delay = 500)
	void delayGetDynamicData(boolean isRefresh) {
		getMembers(isRefresh);
	}

	/**
	 * Sends the current cursor; a successful reply stores the new one before the rows are handled.
	 */
	private void getMembers(final boolean isRefresh) {
		chatService.getMembers(convId, page.getCursor(), page.getPageSize(), new AsyncMethodCallback<TUserPage>() {

					@Override
					public void onComplete(TUserPage tUserPage) {
						page.setCursor(tUserPage.getCursor());
						dynamicEmptyView.setEmptyQuietView();
						handleData(tUserPage, isRefresh);
						loadFinish(isRefresh);
					}

					@Override
					public void onError(Exception e) {
						// The cursor is not changed on error, so the next pull asks for the same
						// page.
						dynamicEmptyView.setFaidedQuietView(R.string.dynamic_empty_view_loadfailed);
						loadFinish(isRefresh);
					}
				});
	}

	private void loadFinish(boolean isRefresh) {
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		if (isRefresh) {
			listView.getRefreshableView().setSelectionFromTop(0, 0);
		}
	}

	/**
	 * isRefresh true drops the old rows from both the adapter and membersList before the new page
	 * is added.
	 */
	private void handleData(TUserPage tUserPage, boolean isRefresh) {
		if (isRefresh) {
			adapter.clearList();
			membersList.clear();
		}
		List<TUser> userList = tUserPage.getItems();
		List<TGroupMembers> memberses = new ArrayList<TGroupMembers>();
		for (TUser user : userList) {
			Log.d("cj","name"+user.getName() + "avatar" + user.getAvatarUrl()+user.getOrgan()+user.getTitle());
			TGroupMembers member = new TGroupMembers();
			member.setAvatarUrl(user.getAvatarUrl());
			// The real name is taken from the sign field, and the role from the title.
			member.setRealName(user.getSign());
			member.setNickName(user.getName());
			// getStat() and getGender() are dereferenced, so a user without them would throw here.
			member.setIsBan(user.getStat().isBan());
			member.setId(user.getId());
			member.setRole(user.getTitle());
			// Gender is stored as the enum's integer value.
			member.setGender(user.getGender().getValue());
			member.setIsAdmin(tConversation.isAdmin());
			memberses.add(member);
		}
		membersList.addAll(memberses);
		// The adapter receives the items groupListService builds from this batch; membersList
		// keeps the raw members.
		adapter.addList(groupListService.getGroupMembers(memberses));
		adapter.notifyDataSetChanged();
		// The list ends on a short page or a zero cursor. For example, with a page size of 20, a
		// batch of 20 with a non-zero cursor keeps pull-up on, while 19 turns it off.
		if (tUserPage.getItems().size() < page.getPageSize()
				|| tUserPage.getCursor() == 0) {
			listView.setMore(false);
			if (!isRefresh)
				ToastUtils.show(getApplicationContext(), R.string.pull_list_no_more);
		}
	}

	/**
	 * The Bundle carries the member under "member" as a Serializable and the action under "ban".
	 */
	public void onEvent(Bundle bundle) {
		TGroupMembers member = (TGroupMembers) bundle.getSerializable("member");
		boolean ban = bundle.getBoolean("ban");
		if (ban) {
			dismissUser(member);
		} else {
			// The result extra "member" holds only the nickname, not the member object.
			Intent intent=new Intent();
			intent.putExtra("member",member.getNickName());
			setResult(RESULT_OK,intent);
			finish();
		}
	}

	/**
	 * The server's returned Boolean becomes the member's new ban flag; on error the failure is
	 * only logged and the flag stays as it was.
	 */
	private void dismissUser(final TGroupMembers member) {
		chatService.toggleBanUser(convId, member.getId(),
				new AsyncMethodCallback<Boolean>() {
					@Override
					public void onComplete(Boolean aBoolean) {
						Log.d("cj","ban"+aBoolean);
						// The member is removed and reinserted at the index it had, so its place
						// in membersList is kept while its flag is updated.
						int loc=membersList.indexOf(member);
						membersList.remove(member);
						member.setIsBan(aBoolean);
						membersList.add(loc,member);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Exception e) {
						Log.d("cj","local"+e.getLocalizedMessage() + "msg" + e.getMessage());
					}
				});
	}

	/**
	 * Runs after every edit of the search field.
	 */
	@AfterTextChange(R.id.et_search)
	void afterTextChange() {
		if (!et_search.getText().toString().isEmpty()) {
			searchMembers();
		} else {
			// Leaving search mode re-enables both pull directions and reloads from the first page.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			listView.setMore(true);
			page.resetPage();
			getMembers(true);
		}
	}

	private void searchMembers() {
		// Pulling is turned off because search results carry no cursor; the whole list is replaced
		// by one findMembers reply sized by the page size.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		chatService.findMembers(convId, et_search.getText().toString(), page.getPageSize(),
				new com.belnevia.msc.core.client.Callback<List<TUser>>() {
					@Override
					public void onComplete(List<TUser> result) {
						adapter.clearList();
						membersList.clear();
						List<TGroupMembers> memberses = new ArrayList<TGroupMembers>();
						for (TUser user : result) {
							Log.d("cj",
									"name" + user.getName()
											+ "avatar" + user.getAvatarUrl()+user.getOrgan()+user.getTitle());
							TGroupMembers member = new TGroupMembers();
							member.setAvatarUrl(user.getAvatarUrl());
							member.setRealName(user.getSign());
							member.setNickName(user.getName());
							member.setIsBan(user.getStat().isBan());
							member.setId(user.getId());
							member.setRole(user.getTitle());
							member.setGender(user.getGender().getValue());
							member.setIsAdmin(tConversation.isAdmin());
							memberses.add(member);
						}
						dynamicEmptyView.setQuietView(R.string.empty_members);
						membersList.addAll(memberses);
						adapter.addList(groupListService
								.getGroupMembers(memberses));
						adapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * Bound by method name to the btnSearch view; unlike a text change, an empty field does
	 * nothing here.
	 */
	@Click
	void btnSearch() {
		if (!et_search.getText().toString().isEmpty()) {
			searchMembers();
		}
	}
}
