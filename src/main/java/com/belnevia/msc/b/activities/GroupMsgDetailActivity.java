/*
 * Shows a group conversation's details and lets the user toggle do-not-disturb or dismiss the
 * group. After the views bind, getDatas fetches the conversation by convId and initViews fills the
 * switch, member count and work fields. getAvatar then fetches members, and showAvatarImage fills
 * up to six avatar slots. The switch listener is attached only once the fetch returns, so setting
 * the initial state never sends a toggleDnd request. Dismissal runs through a confirm dialog, the
 * server call, a local refresh broadcast, and then closes the screen.
 */
package com.belnevia.msc.b.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.groupchat.ConversationStats;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TUserPage;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.CircleImageView;
import com.belnevia.widget.views.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;
import org.apache.thrift.async.AsyncMethodCallback;

/**
 * 群详情
 * 
 */
@EActivity(R.layout.activity_group_detail)
public class GroupMsgDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Keys into the conversation's attrs map for the work location and date shown in initViews.
     */
    private static final String KEY_ADDRESS = "addr";
    private static final String KEY_DATE = "date";
    @Extra
    TConversation conversation;
    @Extra
    String convId;
    @Inject
    TChatService.AsyncIface asyncIface;
    @Inject
    Session session;
    /**
     * The six avatar slots in layout order; showAvatarImage makes slot i visible for member i.
     */
    @ViewsById({ R.id.iv_avatar_1, R.id.iv_avatar_2, R.id.iv_avatar_3, R.id.iv_avatar_4, R.id.iv_avatar_5,
            R.id.iv_avatar_6, })
    ArrayList<CircleImageView> avatarList;
    @ViewById
    SwitchButton disturb;
    @ViewById(R.id.tv_groupmembers_nums)
    TextView tv_groupmembers_nums;
    @ViewById(R.id.btn_dismiss_group)
    Button btn_dismiss;
    @ViewById(R.id.tv_work_content)
    TextView tv_workcontent;
    @ViewById(R.id.tv_work_date)
    TextView tv_workdate;
    @ViewById(R.id.tv_work_loc)
    TextView tv_workloc;
    @ViewById(R.id.ll_work)
    LinearLayout ll_work;
    @Bean
    DisplayOption displayOption;
  
    /**
     * Dialog id passed to showSncStyleDialog. This class shows no other dialog, so
     * onClickDialogPositiveButton does not check the id.
     */
    private static final int ID_DISMISS = 0x01;
    private Context context;
    

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(getString(R.string.group_details));
    }

    @AfterViews
    void afterViews() {
        context=this;
        getDatas();
    }

    private void getDatas() {
        // With no convId nothing loads, the views keep their layout defaults and the switch never
        // gets a listener.
        if (convId != null) {
            asyncIface.getConversation(convId, new AsyncMethodCallback<TConversation>() {

                @Override
                public void onComplete(TConversation response) {
                    initViews(response);
                    // Attached after initViews so its setChecked does not fire onCheckedChanged
                    // and send a toggleDnd request for a value that came from the server.
                    disturb.setOnCheckedChangeListener(GroupMsgDetailActivity.this);
                }

                @Override
                public void onError(Exception exception) {
                    // Even when the fetch fails the switch becomes active, so the user can still
                    // toggle it from its layout state.
                    disturb.setOnCheckedChangeListener(GroupMsgDetailActivity.this);
                }
            });
        }
    }

    private void initViews(TConversation conv) {
        // A null dnd flag counts as off.
        if (conv.isDnd() == null) {
        disturb.setChecked(false);
        } else {
        	disturb.setChecked(conv.isDnd());
        }
        
        int nums=conv.getMemberCount();
        // The count is wrapped in parentheses, e.g. 12 members shows "(12)".
        tv_groupmembers_nums.setText("("+nums+")");
        
        // attrs is iterated directly, so it must be non-null; each entry is logged at debug level.
        Map<String, String> map = conv.getAttrs();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.d("cj", "key:" + entry.getKey() + "value:" + entry.getValue());
        }
        
        String title=conv.getTitle();
        String date=map.get(KEY_DATE);
        String address=map.get(KEY_ADDRESS);
        // Each field is set only when a value is present, so a missing one leaves the layout's
        // text in place.
        if(title!=null){
        	tv_workcontent.setText(title);
        }
        if(date!=null){
        	tv_workdate.setText(date);
        }
        if(address!=null){
        	tv_workloc.setText(address);
        }
        
        getAvatar();

    }

    // 显示群头像,最多只能显示6个头像
    private void getAvatar() {
        // Requests one page of up to 20 members starting at offset 0. Errors are ignored and the
        // avatar slots stay as laid out.
        asyncIface.getMembers(convId, 0L, 20, new AsyncMethodCallback<TUserPage>() {

            @Override
            public void onComplete(TUserPage response) {
                showAvatarImage(response.getItems());
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    private void showAvatarImage(List<TUser> tUserList) {
        if (tUserList != null) {
            // Caps the count at the six slots; e.g. 4 members fill slots 0 to 3, and slots 4 and 5
            // keep their layout visibility.
            int length = 6;
            if (tUserList.size() < 6) {
                length = tUserList.size();
            }
            for (int index = 0; index < length; index++) {
                avatarList.get(index).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(tUserList.get(index).getAvatarUrl(), avatarList.get(index), displayOption.mUserIconDisplayImageOptions);
            }
        }
    }

    @Click({ R.id.rl_groupannouncement, R.id.rl_groupmembers })
    void clickLayouts(View view) {
        switch (view.getId()) {
        case R.id.rl_groupannouncement:
            // Both screens take convId. The admin flag and the conversation object come from the
            // launch extra, not from the conversation fetched in getDatas.
            GroupAnnouncementActivity_.intent(context).convId(convId).isAdmin(conversation.isAdmin()).start();
            break;
        case R.id.rl_groupmembers:
            GroupMembersActivity_.intent(context).convId(convId).tConversation(conversation).start();
            break;
        default:
            break;
        }
    }

    @Click(R.id.btn_dismiss_group)
    void clickDismissBtn(){
    	 showSncStyleDialog(ID_DISMISS,
                 R.string.tips_dismiss_group,
                 R.string.action_ok,
                 R.string.action_cancel);
    }
    @Override
    protected void onClickDialogPositiveButton(int id) {
   	    super.onClickDialogPositiveButton(id);
    	// Any positive click in this activity leads straight to the server call.
    	dismissGroup();
   }
    
    private void dismissGroup() {
    	asyncIface.dismissConversation(convId, new AsyncMethodCallback<Void>() {

			@Override
			public void onComplete(Void response) {
				// On success it shows a toast, sends the refresh action over the local broadcast
				// manager so the group list reloads, then closes.
				ToastUtils.show(context, "解散群组成功");
				// 刷新主页面群列表
		        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.belnevia.msc.refreshGroupList"));
                // finishAffinity exists from API 16 and also closes the activities below this one
                // with the same affinity; older versions close only this screen.
                if (Build.VERSION.SDK_INT >= 16) {
                    finishAffinity();
                } else {
                    finish();
                }
			}

			@Override
			public void onError(Exception exception) {
				ToastUtils.show(context, "解散群组失败");
			}
		});
	}

	@Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Asks the server to flip DND for this user. The returned value is not read; once the call
        // completes, the switch's checked state is cached locally.
        asyncIface.toggleDnd(convId, session.getUserId(), new com.belnevia.msc.core.client.Callback<Boolean>() {

            @Override
            public void onComplete(Boolean result) {
                // The cache file is named by the user id followed directly by the conversation id.
                // A missing file yields a fresh ConversationStats, so the first toggle creates it.
                ConversationStats stats = AppUtils.readObjectFromFile(getApplicationContext(), session.getUserId() + conversation.getId(), ConversationStats.class);
                if (stats == null) {
                    stats = new ConversationStats();
                }
                stats.setDnd(isChecked);
                AppUtils.saveObjectToFile(getApplicationContext(), stats, session.getUserId() + conversation.getId());
            }
        });
        
    }

}
