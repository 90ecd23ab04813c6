package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.BusinessMainFragment;
import com.belnevia.msc.b.fragments.BusinessMainFragment_;
import com.belnevia.msc.b.fragments.BusinessMeFragment_;
import com.belnevia.msc.b.fragments.BusinessMsgFragment_;
import com.belnevia.msc.b.fragments.BusinessTalentFragment_;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.utils.Updater;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.user.TSessionService;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.utils.StringUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Main screen after sign-in: four tabs (home, talents, messages, me), each a page with its own
 * title bar. Tapping the current tab again asks its page to reload.
 */
@EActivity(R.layout.b_activity_launch)
public class BLaunchActivity extends BaseActivity {

    private static final int TAB_MAIN = 0;
    private static final int TAB_TALENT = 1;
    private static final int TAB_MSG = 2;
    private static final int TAB_ME = 3;

    private static final String TAG_TAB = "tab";

    /**
     * Update info from the start; null when the app config could not be fetched.
     */
    @Extra
    TApp tApp;

    @Inject
    Session session;

    @Inject
    TEmployerService.AsyncIface employerService;

    @Inject
    TSessionService.AsyncIface sessionService;

    @Bean
    Updater updater;

    @Pref
    DefaultPrefs_ defaultPrefs;

    @ViewById(R.id.tab_main)
    View tabMain;

    @ViewById(R.id.tab_talent)
    View tabTalent;

    @ViewById(R.id.tab_msg)
    View tabMsg;

    @ViewById(R.id.tab_me)
    View tabMe;

    @ViewById(R.id.tab_msg_unread)
    View tabMsgUnread;

    private final Fragment[] fragments = new Fragment[4];

    private View[] tabs;

    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app runs: a push tapped from now on may open its page directly.
        defaultPrefs.isKilled().put(false);
        appTrackService.loadCacheTracks(getApplicationContext());
        // Group messages come through the IM client and the message handler, which a login sets
        // up; a saved session comes back without a login, so they are set up here too.
        if (session.getUser() != null) {
            MsbApplication.getInstance().rebindMessageHandlerSession(session);
            CommonUtil.openClient(getApplicationContext(), session.getToken(), session.getUser().getId().toString());
        }
    }

    @Override
    protected void onDestroy() {
        appTrackService.saveCacheTracks(getApplicationContext());
        super.onDestroy();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        // Each tab page has its own title bar.
        titleBar.setVisibility(View.GONE);
    }

    @AfterViews
    void afterViews() {
        tabs = new View[]{tabMain, tabTalent, tabMsg, tabMe};
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAG_TAB + i);
        }
        selectTab(TAB_MAIN);

        if (tApp != null && Boolean.TRUE.equals(tApp.isHasUpdate())) {
            updater.processUpdater(this, tApp, true);
        }

        // A push tapped while the app was not running went through the start screen, which kept
        // its link; it is opened now.
        String outUri = defaultPrefs.outUri().get();
        if (!StringUtils.isEmpty(outUri)) {
            defaultPrefs.outUri().remove();
            BusinessWrapperActivity_.intent(this).url(outUri).start();
        }
    }

    @Click({R.id.tab_main, R.id.tab_talent, R.id.tab_msg, R.id.tab_me})
    void clickTab(View tab) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tab) {
                if (i == currentTab) {
                    // The page of the current tab reloads on this event.
                    EventBus.getDefault().post(tab);
                } else {
                    selectTab(i);
                }
                return;
            }
        }
    }

    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null && !fragments[i].isDetached()) {
                ft.detach(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            ft.add(R.id.launch_container, fragments[index], TAG_TAB + index);
        } else if (fragments[index].isDetached()) {
            ft.attach(fragments[index]);
        }
        ft.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_TALENT:
                return BusinessTalentFragment_.builder().build();
            case TAB_MSG:
                return BusinessMsgFragment_.builder().build();
            case TAB_ME:
                return BusinessMeFragment_.builder().build();
            default:
                return BusinessMainFragment_.builder().build();
        }
    }

    /**
     * Shows or hides the unread mark of the message tab.
     */
    public void refreshTabChatUnread(boolean hasUnread) {
        tabMsgUnread.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts posting a new job: first the job type is chosen.
     */
    public void clickBtnAdd() {
        ChoosePtTypeActivity_.intent(this).activity(BLaunchActivity.class).start();
    }

    /**
     * Asks before signing out; on yes the session is dropped and the login screen opens.
     */
    public void showLogoutDialog() {
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setMessage("确定退出当前账号吗？")
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The token ends on the server first; a failed call still logs out here.
                        sessionService.logout(new Callback<Void>() {
                            @Override
                            public void onComplete(Void result) {
                                logout();
                            }

                            @Override
                            public void onError(Exception exception) {
                                logout();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void logout() {
        session.destroy();
        BLoginActivity_.intent(this)
                .tApp(tApp)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
        finish();
    }

    /**
     * The employer account picked on the home page: the session is switched to it, then the home
     * page reloads the profile and menus.
     */
    @OnActivityResult(BusinessMainFragment.ACCOUNT_SWITCH_REQUEST)
    void onAccountSwitched(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        long employerId = data.getLongExtra("data_id", 0L);
        employerService.switchEmp(employerId, new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                EventBus.getDefault().post(Boolean.TRUE);
            }
        });
    }
}
