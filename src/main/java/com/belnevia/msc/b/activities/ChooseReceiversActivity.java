/*
 * Lists the users linked to a part-time job so recipients can be picked for a group message, then
 * passes them on to SendGroupMsgActivity_. The job comes from the parttime extra or is fetched by
 * parttimeId, and then getPtUsers loads its users for the current days filter. A master checkbox
 * selects or clears everyone, and each row checkbox reports through an EventBus event; both keep
 * selectedUsers and the count label in step. checkEnable stops checkChange from rebuilding the
 * list when code sets the master checkbox. For scheduled jobs, the right title action opens
 * ChooseDatesActivity_, and the chosen days trigger a new user query that resets the selection.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.TalentListDataService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_receivers)
public class ChooseReceiversActivity extends BaseActivity {

    private static final int REQUEST_DAYS = 1;

    @ViewById(R.id.cb_select)
    CheckBox cbSelect;
    @ViewById
    TextView tvCount;
    @ViewById
    TextView tvStatus;
    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    @ViewById
    Button btnNext;

    SimpleModelAdapter adapter;

    @Inject
    TParttimeService.AsyncIface parttimeService;
    @Inject
    TGroupMsgService.AsyncIface groupMsgService;
    @Bean
    TalentListDataService talentListDataService;

    @Extra
    TParttime parttime;
    /**
     * Used only when the parttime extra is null.
     */
    @Extra
    long parttimeId;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    /**
     * Day values from the date picker. The list starts empty, is sent with every user query and is
     * forwarded to the send screen.
     */
    private ArrayList<Long> days = new ArrayList<Long>();
    /**
     * A set, so checking the same user twice counts once, based on TUser equality.
     */
    private Set<TUser> selectedUsers = new HashSet<TUser>();
    /**
     * Every user currently listed. The master checkbox compares the selection's size against this
     * list.
     */
    private List<TUser> users = new ArrayList<TUser>();

    /**
     * False while code sets the master checkbox, so that checkChange skips rebuilding the list and
     * changing the selection.
     */
    private boolean checkEnable = true;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        // With a null parttime neither mode is set here. afterViews calls initTitleBar again once
        // the job has been fetched.
        if(parttime != null){
            if(parttime.isScheduled()){
                titleBar.setMode(7);
                titleBar.showRightText();
                titleBar.setRightButtonText(R.string.choose_dates);
            }else {
                titleBar.setMode(3);
            }
        }
        titleBar.setTitleName(R.string.string_title_choose_receivers);

    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();

        // The right text only appears for scheduled jobs, so parttime is already set here.
        ChooseDatesActivity_.intent(this).parttimeId(parttime.getId())
                .startForResult(REQUEST_DAYS);
    }

    @AfterViews
    void afterViews() {
        pullToRefreshListView.setEmptyView(dynamicEmptyView);

        adapter = new SimpleModelAdapter(this, talentListDataService.getFactory());
        pullToRefreshListView.setAdapter(adapter);
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);

        // Either the job was passed in, or it is fetched by id first and the users and title bar
        // follow once it arrives.
        if(parttime != null) {
            getPtUsers();
        }else {
            parttimeService.getParttime(parttimeId, new Callback<TParttime>() {
                @Override
                public void onComplete(TParttime result) {
                    parttime = result;
                    getPtUsers();
                    initTitleBar();
                }
            });
        }
    }

    private void getPtUsers(){
        groupMsgService.getPtMsgUsers(parttime.getId(), days, new Callback<List<TUser>>() {
            @Override
            public void onComplete(List<TUser> result) {
                handleResult(result);
                // The quiet view is set after the data, so it only shows when the result is empty.
                dynamicEmptyView.setQuietView(R.string.empty_no_receivers);
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                dynamicEmptyView.setFaidedQuietView();
            }
        });
        if(parttime.isScheduled()){
            tvStatus.setText("想给哪天工作的同学发通知，就选择ta吧！");
        }else {
            tvStatus.setText("想给哪些同学发通知，就选择ta吧！");
        }

    }

    private void handleResult(List<TUser> result){
        // The full list is replaced and every row is rebuilt unchecked (false). selectedUsers is
        // left alone here, so callers clear it themselves where needed.
        users.clear();
        users.addAll(result);

        adapter.clearList();
        adapter.addList(talentListDataService.getGroupMsgUsers(users, false));
        adapter.notifyDataSetChanged();

    }

    @OnActivityResult(REQUEST_DAYS)
    void abbrResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            days.clear();
            // Each string is parsed with Long.valueOf, so a non-numeric entry throws
            // NumberFormatException.
            ArrayList<String> datas = data.getStringArrayListExtra("days");

            Log.d("ChooseReceivers", "选择天数：" + datas.toString());
            for(String s : datas) {
                days.add(Long.valueOf(s));
            }
            groupMsgService.getPtMsgUsers(parttime.getId(), days, new Callback<List<TUser>>() {
                @Override
                public void onComplete(List<TUser> result) {
                    // Cleared because the rebuilt list shows every row unchecked.
                    selectedUsers.clear();
                    handleResult(result);
                    tvCount.setText("已选"+selectedUsers.size()+"人");
                    // The master checkbox is unchecked without triggering checkChange, which would
                    // rebuild the list again.
                    checkEnable = false;
                    cbSelect.setChecked(false);
                    checkEnable = true;
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Row events are received only while the activity is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @CheckedChange(R.id.cb_select)
    void checkChange(CompoundButton buttonView, boolean checked) {
        if(checkEnable) {
            adapter.clearList();
            adapter.addList(talentListDataService.getGroupMsgUsers(users, checked));
            adapter.notifyDataSetChanged();

            if(checked){
                // Checking adds all listed users, and unchecking clears the whole selection,
                // including any users picked one by one.
                selectedUsers.addAll(users);
            }else{
                selectedUsers.clear();
            }

            tvCount.setText("已选"+selectedUsers.size()+"人");
        }
    }

    @Click
    void tvSelect(){
        // Toggles the master checkbox, which in turn fires checkChange.
        if(cbSelect.isChecked()){
            cbSelect.setChecked(false);
        }else {
            cbSelect.setChecked(true);
        }
    }

    //点击单个会触发
    public void onEvent(CheckBox cb) {
        // The row's tag holds its TUser.
        TUser user = (TUser) cb.getTag();
        if(cb.isChecked()){
            selectedUsers.add(user);
        }else {
            selectedUsers.remove(user);
        }
        tvCount.setText("已选"+selectedUsers.size()+"人");
        checkEnable = false;
        // The master checkbox is checked only when every user is selected, for example 3 of 3, and
        // unchecked for 2 of 3. The guard is needed because otherwise unchecking it would run
        // checkChange and clear the other selections.
        cbSelect.setChecked(selectedUsers.size() == users.size());
        checkEnable = true;
    }

    @Click
    void btnNext(){
        if(selectedUsers.isEmpty()){
            ToastUtils.show(getApplicationContext(), "请至少选择一个联系人");
        }else {
            ArrayList<Long> ids = new ArrayList<Long>();
            // A separator goes before every name except the first, so A, B and C give "A、B、C".
            // Names and ids follow the set's iteration order, not the list order.
            boolean blAdd = false;
            StringBuilder userString = new StringBuilder();
            for(TUser user : selectedUsers){
                ids.add(user.getId());
                if(blAdd){
                    userString.append("、").append(user.getName());
                }else {
                    userString.append(user.getName());
                }
                blAdd = true;
            }

            SendGroupMsgActivity_.intent(this).titleName("新建群发")
                    .parttimeTitle(parttime.getContent().getTitle())
                    .userIds(ids)
                    .users(userString.toString())
                    .parttimeId(parttime.getId())
                    .days(days)
                    .start();
        }
    }



}
