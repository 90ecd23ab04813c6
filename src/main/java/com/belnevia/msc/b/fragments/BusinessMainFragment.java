/*
 * Employer home screen that builds one list from poster, entrance and navigation menu items,
 * followed by either a sticky header with the open positions or an empty-view item. Cached menus,
 * positions and profile are shown at once. Then the chain getMenuSettings to getOpenPtList
 * refreshes them from the server, saves them to the cache and rebuilds the adapter through
 * notifyListDataChange from the shared item fields. While the fragment is resumed, it takes
 * EventBus events: a View refreshes menus at most once per three seconds, a String opens the
 * urgent-hiring or contact dialog, and true reloads profile and menus. The profile sets the title,
 * and the employer count decides whether the account-switch arrow shows.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.AccountSwitchActivity_;
import com.belnevia.msc.b.activities.BEmployerProfileEditActivity_;
import com.belnevia.msc.b.activities.BLaunchActivity;
import com.belnevia.msc.b.apis.Api;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.ptlist.PtListEntity;
import com.belnevia.msc.b.services.MainDataService;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.dialogs.VipUpdateDialog;
import com.belnevia.msc.b.views.dialogs.VipUpdateDialog_;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.app.TAppService;
import com.belnevia.msc.openapi.app.TMenu;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.widget.dialog.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.thrift.async.AsyncMethodCallback;

import retrofit.RetrofitError;
import retrofit.client.Response;

@SuppressWarnings("unused")
@EFragment(R.layout.b_fragment_business_main)
public class BusinessMainFragment extends BaseTitleBarFragment implements DialogInterface.OnClickListener {
    /**
     * Used, with MENU_AD, as a key in the mgetMenu request map; each key is sent with the value
     * 0L.
     */
    public static final String MENU_SERVICE = "msb.service";
    public static final String MENU_AD = "msb.ad";

    @Inject
    TAppService.AsyncIface appService;
    @Inject
    TEmployerService.AsyncIface employerService;
    @Inject
    TMsgService.AsyncIface msgService;
    @Inject
    TDictService.AsyncIface dictService;
    @Bean
    CacheManager cacheManager;
    @Bean
    LauncherHandler launcherHandler;
    @Bean
    DisplayOption displayOption;
    @Pref
    DefaultPrefs_ defaultPrefs;
    @Bean
    MainDataService mainDataService;
    @ViewById(R.id.list_view)
    PullToRefreshListView listView;
    private SimpleModelAdapter adapter;
    /**
     * Set from the cache in readCache and from the server in getEmProfile and
     * getStatusUrgencyInvite. It may be null until one of them provides it, which bindCert and
     * showUrgencyDialog check for.
     */
    TEmProfile profile;
    @Inject
    Session session;
    /**
     * Stays null until the asynchronous getDict call in afterViews completes.
     */
    private TDict dict;
    /**
     * The dialog currently shown; dismissDialog closes it and clears the field.
     */
    private CustomDialog dialog;
    public static final String ACTION_REFRESH_TITLE = "com.belnevia.msc.b.updatetitle";
    /**
     * Set in onAttach so the title-bar action can forward to the host activity.
     */
    private BLaunchActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.b_fragment_business_main);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than BLaunchActivity.
        this.activity = (BLaunchActivity) activity;
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(5);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.main_action_post_job);
        // The title bar's right action then arrives at onRightActionChanged, which hands it to the
        // host activity.
        titleBar.setOnActionChangedListener(this);
    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
        activity.clickBtnAdd();
    }

    public static final int ACCOUNT_SWITCH_REQUEST = 100;
    private SimpleItemEntity mainPosterItem;
    private SimpleItemEntity mainEntranceItem;
    private SimpleItemEntity mainNaviItem;
    private List<SimpleItemEntity> ptListItems;
    private SimpleItemEntity mainStickyItem;

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so events are handled only while the
        // fragment is resumed; an unbalanced pair would make EventBus reject a second register.
        EventBus.getDefault().register(this);
        Log.d("cj", "onResume");
        // Guest sessions never request the prompt message.
        if (!session.isGuest()) {
            msgService.getPromptMsg(15L, new Callback<TMsg>() {
                @Override
                public void onComplete(TMsg result) {
                    if (result != null)
                        if (!defaultPrefs.hasShownVipDialog().get()) {
                            defaultPrefs.hasShownVipDialog().put(true);
                            VipUpdateDialog dialog = VipUpdateDialog_.builder().msg(result).build();
                            dialog.show(getActivity().getSupportFragmentManager(), "vipupdate");
                        }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Throttle flag for onEvent(View): set on the first event and cleared by delayToggleBlock
     * three seconds later.
     */
    private boolean block = false;

    @AfterViews
    void afterViews() {
        // When hasLoaded() is true, none of this setup or any of these requests runs again.
        if (!hasLoaded()) {
            getAccountNum();
            getEmProfile();
            adapter = new SimpleModelAdapter(getActivity(), mainDataService.getFactory());
            listView.setAdapter(adapter);
            // The cache is read before the network calls so the list can show saved content at
            // once; the later server results replace it.
            readCache();
            getMenuSettings();
            // Loaded asynchronously. The contact action reads dict and is ignored until it has
            // arrived.
            dictService.getDict("b.contact", 0l, new Callback<TDict>() {
                @Override
                public void onComplete(TDict result) {
                    dict = result;
                }
            });
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                    delayRefresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

                }
            });
        }
    }

    @UiThread(delay = 500)
    void delayRefresh() {
        getMenuSettings();
    }

    /**
     * Builds the item fields from cached data without touching the server. Menus are read through
     * the raw Map type, so the key and value types are assumed, not checked. For example, a cached
     * list with 3 positions gives a sticky item labelled "3" and three position items.
     */
    private void readCache() {
        Map<String, TMenu> menus = cacheManager.read(getActivity(), CacheManager.Cache.MAIN_MENU, Map.class);
        PtListEntity ptListEntity = cacheManager.read(getActivity(), CacheManager.Cache.MAIN_PT_LIST, PtListEntity.class);
        if (menus != null) {
            mainEntranceItem = mainDataService.getMainEntranceItem();
            mainPosterItem = mainDataService.getMainPosterItem(menus);
            mainNaviItem = mainDataService.getNavItem(menus);
        }
        if (ptListEntity != null) {
            mainStickyItem = mainDataService.getMainStickItem(String.valueOf(ptListEntity.getData().getPositions().size()));
            ptListItems = mainDataService.getOpenPtList(ptListEntity.getData().getPositions());
        }
        // Called even when both caches are missing, which leaves just the empty-view item in the
        // list.
        notifyListDataChange();
        profile = cacheManager.read(getActivity(), CacheManager.Cache.EMPLOYER_PROFILE, TEmProfile.class);
        bindCert();
    }

    /**
     * Rebuilds the whole adapter in a fixed order: poster, entrance, navigation, then the sticky
     * header and positions. For example, with no menus and no positions, the list holds only the
     * empty-view item.
     */
    private void notifyListDataChange() {
        adapter.clearList();
        if (mainPosterItem != null) adapter.addItem(mainPosterItem);
        if (mainEntranceItem != null) adapter.addItem(mainEntranceItem);
        if (mainNaviItem != null) adapter.addItem(mainNaviItem);
        if (ptListItems != null && !ptListItems.isEmpty()) {
            // mainStickyItem is always set together with ptListItems, so it is non-null whenever
            // this branch runs.
            adapter.addItem(mainStickyItem);
            adapter.addList(ptListItems);
        } else {
            adapter.addItem(mainDataService.getEmptyView());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the employer accounts the user can use. Zero or one hides the title arrow; two or
     * more show it and make it open AccountSwitchActivity for result with code 100. A failed
     * request leaves the arrow as it was.
     */
    private void getAccountNum() {
        employerService.getMyEmployers("", new AsyncMethodCallback<List<TNPair>>() {

            @Override
            public void onComplete(List<TNPair> tnPairs) {
                boolean isSingleAccount;
                Log.d("cj", "size:" + tnPairs.size());
                if (tnPairs.size() == 1 || tnPairs.size() == 0) {
                    isSingleAccount = true;
                } else {
                    isSingleAccount = false;
                }
                if (isSingleAccount) {
                    getTitleBar().setTitleRightImageVisibility(View.INVISIBLE);
                } else {
                    getTitleBar().setTitleRightImageVisibility(View.VISIBLE);
                    getTitleBar().showTitleRightImage(R.mipmap.com_ttb_menu_bt_down_normal);
                    getTitleBar().setTitleRightImageListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AccountSwitchActivity_.intent(getActivity())
                                    .profile(profile)
                                    .startForResult(ACCOUNT_SWITCH_REQUEST);
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void getStatusUrgencyInvite() {
        // Fetches the profile fresh instead of using the cached one, so the dialog matches the
        // current verification status.
        employerService.getProfile(new Callback<TEmProfile>() {

            @Override
            public void onComplete(TEmProfile result) {
                cacheManager.save(getActivity(), CacheManager.Cache.EMPLOYER_PROFILE, result);
                profile = result;
                checkStatusUrgencyInvite();
            }
        });
    }

    private void checkStatusUrgencyInvite() {
        // Only TStatus.ENABLED counts as verified; every other status gives the dialog that asks
        // the user to verify.
        if (profile.getEmployer().getContent().getStatus() == TStatus.ENABLED) {
            showUrgencyDialog(true);
        } else {
            showUrgencyDialog(false);
        }
    }

    private void showUrgencyDialog(final boolean isCert) {
        // Nothing is shown when the profile or its attrs are missing.
        if (profile != null && profile.getAttrs() != null) {
            // Both bd attributes must be present. If only one is, the name and the number both
            // fall back to customer-service strings, so the two never mix.
            boolean bdExist = profile.getAttrs().get("bd.name") != null && profile.getAttrs().get("bd.mobile") != null;
            final String bdName = bdExist ? (String) profile.getAttrs().get("bd.name") : getString(R.string.txbb_customer_service);
            final String bdMobile = bdExist ? (String) profile.getAttrs().get("bd.mobile") : getString(R.string.service_phonenum);
            String message = isCert ? String.format("马上联系您的帮帮专属顾问 【%s】 来解决您的招聘难题", bdName)
                    : getString(R.string.urgency_not_cert_tips);
            // Positive either dials the advisor, via an ACTION_VIEW "tel:" intent that opens the
            // dialer, or opens profile editing. Both buttons dismiss the stored dialog first.
            DialogInterface.OnClickListener certListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE: {
                            dismissDialog();
                            if (isCert) {
                                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + bdMobile)));
                            } else {
                                BEmployerProfileEditActivity_.intent(getActivity()).start();
                            }
                            break;
                        }
                        case DialogInterface.BUTTON_NEGATIVE: {
                            dismissDialog();
                            break;
                        }
                    }
                }
            };
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                    .setMessage(message);
            // The two branches set the same two buttons with different labels.
            if (isCert) {
                dialog = builder.setNegativeButton(getString(R.string.consider_more), certListener)
                        .setPositiveButton(getString(R.string.contact_current), certListener)
                        .create();
                dialog.show();
            } else {
                dialog = builder
                        .setPositiveButton(getString(R.string.go_to_verify), certListener)
                        .setNegativeButton(getString(R.string.action_cancel), certListener)
                        .create();
                dialog.show();
            }
        }
    }

    /**
     * Refreshes the profile in the background: it saves it to the cache, replaces the field and
     * updates the title.
     */
    private void getEmProfile() {
        employerService.getProfile(new Callback<TEmProfile>() {

            @Override
            public void onComplete(TEmProfile result) {
                cacheManager.save(getActivity(), CacheManager.Cache.EMPLOYER_PROFILE, result);
                profile = result;
                bindCert();
            }
        });
    }

    /**
     * Does nothing until profile is set; it comes from cache or from the server.
     */
    private void bindCert() {
        // Does nothing until a profile is available, so the title is left unchanged until then.
        if (profile == null) return;
        getTitleBar().setTitleName(profile.getEmployer().getContent().getTitle());
    }

    /**
     * Throttles refreshes: the first event sets block and schedules delayToggleBlock, and any
     * event in the next three seconds returns here without asking the server again.
     */
    public void onEvent(View v) {
        if (block)
            return;
        block = true;
        delayToggleBlock();
        getMenuSettings();
    }

    public void onEvent(String action) {
        // Only these two action strings are handled; any other String event is ignored.
        if (action.equals("action.emergencyhiring")) {
            getStatusUrgencyInvite();
        } else if (action.equals("action.contact")) {
            // Tapping contact does nothing until the dictionary has loaded.
            if (dict == null) return;
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            // The first dictionary item provides both the dialog text (its "tip" attribute) and
            // the number dialled (its value).
            String message = (String) dict.getItems().get(0).getAttrs().get("tip");
            dialog = builder
                    .setMessage(message)
                    .setPositiveButton("马上联系", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            launcherHandler.startTel(getActivity(), "tel:" + dict.getItems().get(0).getValue());
                        }
                    })
                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * First step of the refresh chain. On success it saves the menus, clears the three menu items
     * so that missing menus also disappear, rebuilds them, and only then asks for the open
     * positions.
     */
    private void getMenuSettings() {
        Map<String, Long> menuMap = new HashMap<String, Long>();
        menuMap.put(MENU_SERVICE, 0l);
        menuMap.put(MENU_AD, 0l);
        appService.mgetMenu(menuMap, new Callback<Map<String, TMenu>>() {

            @Override
            public void onComplete(Map<String, TMenu> menus) {
                cacheManager.save(getActivity(), CacheManager.Cache.MAIN_MENU, menus);
                mainEntranceItem = null;
                mainPosterItem = null;
                mainNaviItem = null;
                if (menus != null) {
                    mainEntranceItem = mainDataService.getMainEntranceItem();
                    mainPosterItem = mainDataService.getMainPosterItem(menus);
                    mainNaviItem = mainDataService.getNavItem(menus);
                }
                getOpenPtList();
            }
        });
    }

    private void getOpenPtList() {
        // A new Api proxy is created from the application's RestAdapter on each call.
        Api api = MsbApplication.getInstance().getRestAdapter().create(Api.class);
        api.getOpenPtList(session.getToken(), new retrofit.Callback<PtListEntity>() {
            @Override
            public void success(PtListEntity ptListEntity, Response response) {
                // The response is cached before it is checked, so readCache may later load an
                // entity with no positions.
                cacheManager.save(getActivity(), CacheManager.Cache.MAIN_PT_LIST, ptListEntity);
                // Cleared first so that an empty or null response makes notifyListDataChange show
                // the empty-view item.
                ptListItems = null;
                if (ptListEntity != null && !ptListEntity.getData().getPositions().isEmpty()) {
                    mainStickyItem = mainDataService.getMainStickItem(String.valueOf(ptListEntity.getData().getPositions().size()));
                    ptListItems = mainDataService.getOpenPtList(ptListEntity.getData().getPositions());
                }
                notifyListDataChange();
                // Pull-to-refresh is completed whether the call succeeds or fails; on failure the
                // items already shown stay.
                listView.onRefreshComplete();
            }

            @Override
            public void failure(RetrofitError error) {
                listView.onRefreshComplete();
            }
        });
    }

    public void onEvent(Boolean refreshProfile) {
        // Only true triggers a reload; false is ignored.
        if (refreshProfile) {
            getEmProfile();
            getMenuSettings();
        }
    }

    /**
     * Runs on a background thread three seconds after the call and lets onEvent(View) refresh
     * again.
     */
    @Background(delay = 3000)
    void delayToggleBlock() {
        block = false;
    }

    /**
     * Clearing the field after dismissing makes a repeated call do nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                dismissDialog();
                BEmployerProfileEditActivity_.intent(this).start();
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                dismissDialog();
                break;
            }
        }
    }
}
