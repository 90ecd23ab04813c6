/*
 * Runs a one-to-one message conversation with a single user: it pages message history from the
 * message service, sends text, image and recorded audio messages, and plays audio clips found in
 * the list. afterViews resolves the peer, binds the list and menu grid, then offerNetGetNewMsg
 * loads the newest page; scrolling to the top pulls older pages through netGetPrevMsg. An outgoing
 * message goes through addMsgToList (status 1, held in sendWaitList), an upload step when it
 * carries a file, and netSendMsg, which marks it 0 and moves it to sendOkList, or marks it 2 on
 * failure. Pressing btn_record drives the Recorder, and onStateChanged sends the clip when the
 * recorder returns to idle while blSendAudio is still set. List rows talk back through EventBus
 * onEvent handlers, which are registered between onResume and onPause.
 */
package com.belnevia.msc.b.activities;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.ChatMenuListDataService;
import com.belnevia.msc.b.services.ChatQueueService;
import com.belnevia.msc.b.services.ChatService;
import com.belnevia.msc.b.soundrecorder.Recorder;
import com.belnevia.msc.b.soundrecorder.RemainingTimeCalculator;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.utils.DataParsingAdapter;
import com.belnevia.msc.b.utils.ImageUploadService;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.MscUriMatch;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.AutoLoadListView;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.UnScrollGridView;
import com.belnevia.msc.b.views.message.ChatEditText;
import com.belnevia.msc.b.views.message.OptionView;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.msc.core.util.MD5Utility;
import com.belnevia.msc.openapi.app.TAppService;
import com.belnevia.msc.openapi.app.TItem;
import com.belnevia.msc.openapi.app.TMenu;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgPage;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TInterestService;
import com.belnevia.msc.openapi.user.TRelationService;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.emoji.Emoji;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.emoji.EmojiLayout;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

@EActivity(R.layout.activity_chat)
public class ChatActivity extends BaseActivity implements EmojiLayout.OnCorpusSelectedListener, Recorder.OnStateChangedListener {

    public static final String TAG = "ChatActivity";
    @ViewById(R.id.option_view)
    OptionView optionView;
    @ViewById(R.id.option_btn)
    ImageView optionBtn;
    @ViewById(R.id.list_view)
    AutoLoadListView listView;
    @ViewById(R.id.edit_text)
    ChatEditText editText;
    @ViewById(R.id.emoji_view)
    EmojiLayout emojiView;
    @ViewById(R.id.send_btn)
    TextView rightOptionBtn;
    @SystemService
    ClipboardManager clipboardManager;
    @Bean
    Page page;
    @Extra
    TUser tUser;
    @Inject
    Session session;
    @Bean
    ImageUploadService imageUploadService;
    /**
     * sendTextMsg rejects longer texts with a toast and leaves them in the field; onCorpusSelected
     * applies its own literal 500 to StringUtils.count of the text.
     */
    private final int MAX_TEXT_LENGTH_LIMIT = 500;
    /**
     * Messages the server confirmed during this session; handleNewMsg removes them from the
     * adapter on a cursor-less fetch so the server's copies replace them.
     */
    ArrayList<SimpleItemEntity> sendOkList;
    /**
     * Messages shown with status 1 whose upload or send has not finished; its size drives
     * checkWaitingMsgNum and the exit confirmation in onBackPressed.
     */
    ArrayList<SimpleItemEntity> sendWaitList;
    /**
     * checkWaitingMsgNum compares with >, so with 10 pending a new message is still allowed (10 >
     * 10 is false) and blocking starts at 11 pending.
     */
    private final int MAX_SEND_WAITING_MSG = 10;
    @ViewById
    LinearLayout layout_chat_actions, layout_input;
    @ViewById
    ImageButton btn_switch;
    @ViewById
    ImageView gap;
    @Bean
    ChatMenuListDataService chatMenuService;
    @ViewById
    UnScrollGridView chat_menus;
    private SimpleModelAdapter chatMenuAdapter;
    /**
     * When false and a non-empty menu arrives, isPublicAccount switches the bar back from the menu
     * grid to the normal input actions.
     */
    @Extra
    boolean showMenu = true;
    /**
     * Mirrors what send_btn shows; sendClick uses it to choose between sending and opening the
     * option panel.
     */
    private RightButtonOptionState rightButtonOptionState = RightButtonOptionState.OPTION;
    @Bean
    ChatQueueService chatQueueService;
    @Inject
    TAppService.AsyncIface appService;
    @Inject
    TUserService.AsyncIface userService;
    @Inject
    TMsgService.AsyncIface msgService;
    @Inject
    TRelationService.AsyncIface relationService;
    @Inject
    TInterestService.AsyncIface interestService;
    @Bean
    MscUriMatch mscUriMatch;
    @Bean
    CacheManager cacheManager;
    @ViewById
    TextView tvPtInfo;
    @ViewById(R.id.chat_input_layout)
    View chatLayout;
    /**
     * Menu shown for this peer; null until a cached or fetched menu exists, and isPublicAccount
     * uses that to pick the context for saving.
     */
    private TMenu tMenu;
    /**
     * Together with url: when url is non-empty, sendTextMsg prefixes each outgoing text with a
     * question header built from this content.
     */
    @Extra
    String extraContent;
    @Extra
    String url;
    private SimpleModelAdapter adapter;
    /**
     * Current input mode; btn_expression cycles from text to emoji and back, and touching the edit
     * text resets it to text.
     */
    private InputState inputState = InputState.text;
    @ViewById
    Button btn_record;
    @Bean
    ChatService chatService;
    @Bean
    LauncherHandler launcherHandler;

    /**
     * Moment btn_record was pressed, used on release to measure the press in whole seconds.
     */
    private long time = 0;
    /**
     * Whether the clip now being recorded is sent when the recorder returns to idle; a press
     * shorter than a second and onDestroy clear it before stopping.
     */
    private boolean blSendAudio = false;
    @ViewById
    ImageView btn_expression, iv_record;
    @ViewById
    TextView tv_record_counter, tv_too_short;

    /**
     * True while the menu grid replaces the input actions; btn_switch flips it through
     * toggleActionsToParttimeFaq.
     */
    private boolean blCurrentPtActionsSubscribe;
    private boolean isHighQuality = false;
    /**
     * -1 means no size limit: startRecording passes it to the recorder and only sets a file-size
     * limit on the calculator when it differs from -1.
     */
    private long mMaxFileSize = -1;
    @ViewById
    RelativeLayout record_layout;

    private Recorder mRecorder;
    private RecorderReceiver mReceiver;

    private RemainingTimeCalculator mRemainingTimeCalculator;

    /**
     * Recorder state before the latest change; onStateChanged reads it to tell whether an idle
     * state ended playback or recording.
     */
    private int mState;
    /**
     * When true, mUpdateTimer skips updateTimerView, which also stops it from rescheduling itself.
     */
    private boolean mStopUiUpdate;

    /**
     * Values under KEY_ACTION in Bundles posted to onEvent(Bundle); KEY_DATA holds the affected
     * message entity.
     */
    public static final String ACTION_MSG = "action_msg";
    public static final String ACTION_RETRY = "action_retry";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_DATA = "key_data";

    /**
     * 16 * 1024 = 16384 bits per second, handed to the remaining-time calculator before each
     * recording.
     */
    public static final int BITRATE_AMR = 16 * 1024; // bits/sec
    /**
     * Limit compared with mRecorder.progress(); updateTimerView counts down from it and stops the
     * recording once progress reaches it.
     */
    private static final int MAX_DURATION = 60;

    private static final String FILE_EXTENSION_AMR = ".amr";

    /**
     * Created and registered once by registerExternalStorageListener and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mSDCardMountEventReceiver = null;
    @App
    MsbApplication application;

    /**
     * The recorder and its listener are set up here, before the views are injected; mReceiver is
     * created here but registered only in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecorder = new Recorder(this);
        mRecorder.setOnStateChangedListener(this);
        mRemainingTimeCalculator = new RemainingTimeCalculator();
        // Volume keys on this screen adjust the music stream, which clip playback uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        registerExternalStorageListener();
        mReceiver = new RecorderReceiver();

    }

    /**
     * Any eject, unmount or mount broadcast resets the recorder and hides the record panel, so a
     * recording never continues across a storage change.
     */
    private void registerExternalStorageListener() {
        // The null check keeps the receiver from being registered twice.
        if (mSDCardMountEventReceiver == null) {
            mSDCardMountEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    mRecorder.reset();

                    // stop recording
                    showRecordCounter(false);

                }
            };
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            iFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            iFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // Media broadcasts carry a file: URI, and a filter with actions but no data scheme
            // would not match them.
            iFilter.addDataScheme("file");
            registerReceiver(mSDCardMountEventReceiver, iFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running is dropped, not sent.
        if (mRecorder.state() == Recorder.RECORDING_STATE) {
            // Cleared before stop() so the idle state reported to onStateChanged does not call
            // sendAudio.
            blSendAudio = false;
            mRecorder.stop();
        }
        if (mSDCardMountEventReceiver != null) {
            unregisterReceiver(mSDCardMountEventReceiver);
            mSDCardMountEventReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Runs after injection and before afterViews, so both lists exist before any message can be
     * queued.
     */
    @AfterInject
    void afterInject() {
        sendOkList = new ArrayList<SimpleItemEntity>();
        sendWaitList = new ArrayList<SimpleItemEntity>();
    }

    /**
     * The peer comes either from the intent's data URI or from the tUser extra, which must then be
     * non-null.
     */
    @AfterViews
    void afterViews() {
        initChatMenuViews();
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The first path segment is parsed as the user id, for example a path of /123 gives
            // 123; a non-numeric segment makes Long.valueOf throw.
            Long userId = Long.valueOf(uri.getPathSegments().get(0));
            // Only the id is known at this point; getUser replaces this stub with the server copy
            // and sets the title later.
            tUser = new TUser();
            tUser.setId(userId);
            getUser(userId);
        } else {
            getTitleBar().setTitleName(tUser.getName());
            isPublicAccount();
        }
        // When the activity is opened by URI this check reads the stub's id, which is the parsed
        // id.
        if (tUser.getId() == 8) {
            chatLayout.setVisibility(View.GONE);
            listView.setPadding(0, 0, 0, 200);
        }
        emojiView.setOnCorpusSelectedListener(this);
        initListView();
        initOption();
        initData();
        // Hidden in either callback of netGetNewMsg.
        ProgressUtils.showProgress(this);
        offerNetGetNewMsg();
        // Restores the animation drawable, which toastTooShort replaces with a static image.
        iv_record.setImageResource(R.drawable.msc_chat_record_animation);
    }

    private void initChatMenuViews() {
        chatMenuAdapter = new SimpleModelAdapter(this, chatMenuService.getChatMenusFactory());
        chat_menus.setAdapter(chatMenuAdapter);
    }

    /**
     * Returns whether bit 0 of the cert flags is set; only then is a menu shown, first from the
     * cache and then from the server.
     */
    private boolean isPublicAccount() {
        // bit 0 of the certification flags marks a public account
        if ((tUser.getCert() & 1L) != 0) {
            tMenu = cacheManager.readPublicAccountMenu(this, tUser.getId(), TMenu.class);
            if (tMenu != null) {
                bindChatMenus(tMenu);
            }
            // The menu key is "u-" plus the user id, so user 42 is asked for "u-42"; a non-empty
            // reply is cached and rebound over any cached menu.
            appService.getMenu("u-" + tUser.getId(), 0L, new Callback<TMenu>() {
                @Override
                public void onComplete(TMenu result) {
                    if (result != null && !result.getItems().isEmpty()) {
                        btn_switch.setVisibility(View.VISIBLE);
                        gap.setVisibility(View.VISIBLE);
                        btn_switch.setImageResource(R.drawable.friends_bt_cut_keyboard);
                        // With no cached menu yet the activity is the save context; otherwise the
                        // application context is used.
                        if (tMenu == null) {
                            cacheManager.savePublicAccountMenu(ChatActivity.this, tUser.getId(), result);
                            bindChatMenus(result);
                        } else {
                            cacheManager.savePublicAccountMenu(getApplicationContext(), tUser.getId(), result);
                            bindChatMenus(result);
                        }
                        tMenu = result;
                        // bindChatMenus switched the bar to the menu grid, so showMenu false
                        // switches it straight back while keeping the switch button visible.
                        if (!showMenu) {
                            btn_switch.setVisibility(View.VISIBLE);
                            gap.setVisibility(View.VISIBLE);
                            toggleActionsToParttimeFaq(false);
                        }
                    } else {
                        // A null or empty menu hides the switch button, leaving only the normal
                        // input actions.
                        btn_switch.setVisibility(View.GONE);
                        toggleActionsToParttimeFaq(false);
                        gap.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the grid's items with the new menu, gives it one column per item so the menu sits
     * on a single row, and then shows the grid.
     */
    private void bindChatMenus(TMenu result) {
        if (chatMenuAdapter.getList() != null) {
            chatMenuAdapter.clearList();
        }
        chatMenuAdapter.addList(chatMenuService.getChatMenus(result.getItems(), tUser.getName()));
        chat_menus.setNumColumns(chatMenuAdapter.getCount());
        chatMenuAdapter.notifyDataSetChanged();
        toggleActionsToParttimeFaq(true);
    }

    /**
     * true shows the menu grid and hides the input actions, option button and panel; false shows
     * them again. The flag is stored for btn_switch.
     */
    private void toggleActionsToParttimeFaq(boolean toggle) {
        blCurrentPtActionsSubscribe = toggle;
        if (toggle) {
            chat_menus.setVisibility(View.VISIBLE);
            gap.setVisibility(View.GONE);
            btn_switch.setImageResource(R.drawable.friends_bt_cut_keyboard);
            layout_chat_actions.setVisibility(View.GONE);
            optionBtn.setVisibility(View.GONE);
            optionView.dismiss();
        } else {
            btn_switch.setImageResource(R.drawable.friends_bt_cut_paper);
            chat_menus.setVisibility(View.GONE);
            gap.setVisibility(View.VISIBLE);
            optionBtn.setVisibility(View.VISIBLE);
            layout_chat_actions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asynchronous: the title and tUser are replaced by the server copy on completion, and the
     * menu check runs again with the full user.
     */
    private void getUser(long id) {
        userService.getUser(id, new Callback<TUser>() {
            @Override
            public void onComplete(TUser result) {
                super.onComplete(result);
                getTitleBar().setTitleName(result.getName());
                tUser = result;
                isPublicAccount();
            }
        });
    }

    private void initData() {
    }

    /**
     * init list view
     */
    private void initListView() {
        // AutoLoadListView calls onPrevLoad when older messages are wanted, which starts
        // netGetPrevMsg.
        adapter = new SimpleModelAdapter(this, chatService.getChatFactory());
        listView.setAdapter(adapter);
        listView.setOnLoadListener(new AutoLoadListView.OnLoadListener() {
            @Override
            public void onPrevLoad() {
                netGetPrevMsg();
            }
        });
    }

    /**
     * Switches between emoji panel and keyboard: from text or audio it hides the keyboard and
     * shows the panel, from emoji it shows the keyboard and hides the panel. The panel change is
     * posted 50 ms after the keyboard request, and the text input is revealed in every case.
     */
    @Click
    void btn_expression() {
        btn_record.setVisibility(View.GONE);
        layout_input.setVisibility(View.VISIBLE);
        editText.requestFocus();
        optionBtn.setImageResource(R.drawable.friends_bt_recording);
        // The send button label follows the field: empty text shows the option icon, any text
        // shows Send.
        if (editText.getText().length() == 0) {
            toggleRightButtonToOption();
        } else {
            toggleRightButtonToSend();
        }

        if (inputState == InputState.audio) {
            DeviceUtil.hideIME(getApplicationContext(), editText);
            optionView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.VISIBLE);
                    btn_expression.setImageResource(R.drawable.friends_bt_gray_keyboard);
                    optionView.dismiss();
                }
            }, 50L);
            inputState = InputState.emoji;
        } else if (inputState == InputState.emoji) {
            DeviceUtil.showIME(getApplicationContext(), editText);
            optionView.dismiss();

            emojiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.GONE);
                    btn_expression.setImageResource(R.drawable.friends_bt_expression);
                }
            }, 50L);
            inputState = InputState.text;
        } else {
            DeviceUtil.hideIME(getApplicationContext(), editText);
            optionView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.VISIBLE);
                    btn_expression.setImageResource(R.drawable.friends_bt_gray_keyboard);
                    optionView.dismiss();
                }
            }, 50L);
            inputState = InputState.emoji;
        }

    }

    private void initOption() {
        // Each option button runs its action and closes the panel.
        optionView.getCameraBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCamera();
                optionView.dismiss();
            }
        });

        optionView.getPicBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGallery();
                optionView.dismiss();
            }
        });
    }

    /**
     * Starts netGetNewMsg only when offer() returns true; both callbacks of that fetch ask poll()
     * whether to start another one.
     */
    private void offerNetGetNewMsg() {
        if (chatQueueService.offer()) {
            netGetNewMsg();
        }
    }

    @Click(R.id.send_btn)
    void sendClick() {
        if (rightButtonOptionState == RightButtonOptionState.SEND) {
            sendTextMsg();
        } else {
            // option
            showOptionPannel();
        }

    }

    @Click
    void btn_switch() {
        toggleActionsToParttimeFaq(!blCurrentPtActionsSubscribe);
    }

    /**
     * The keyboard is hidden first and the panel shown 50 ms later, with the emoji panel closed so
     * only one panel is visible.
     */
    private void showOptionPannel() {
        DeviceUtil.hideIME(getApplicationContext(), editText);
        optionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiView.setVisibility(View.GONE);
                optionView.show();
            }
        }, 50L);
    }

    /**
     * Down starts a recording marked for sending; up or cancel measures the press and stops it.
     * Returning false leaves the button's own touch handling running.
     */
    @Touch
    boolean btn_record(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            time = System.currentTimeMillis();
            blSendAudio = true;
            showRecordCounter(true);
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Whole seconds are truncated, so a 900 ms press gives 0 and is dropped as too short,
            // while 1500 ms gives 1 and is sent.
            int second = (int) (Math.abs(System.currentTimeMillis() - time) / 1000);
            if (second < 1) {
                blSendAudio = false;
                toastTooShort();
            }
            stopRecordingAndSend();
        }
        return false;
    }

    /**
     * Stopping makes the recorder report idle to onStateChanged, which sends the clip only when
     * blSendAudio is still true.
     */
    private void stopRecordingAndSend() {
        mStopUiUpdate = true;
        // A dropped press keeps the panel up so toastTooShort can show its message and hide it
        // itself.
        if (blSendAudio) showRecordCounter(false);
        mRecorder.stop();
    }

    /*
     * Called on the click of the Record button.
    */
    private void startRecording() {
        // Checks for an SD card and free space before starting; either failure shows a toast and
        // hides the record panel without touching the recorder.
        mRemainingTimeCalculator.reset();

        if (!EnviromentUtils.checkSDCard()) {
            showToast(R.string.insert_sd_card);
            showRecordCounter(false);
        } else if (!mRemainingTimeCalculator.diskSpaceAvailable()) {
            showToast(R.string.storage_is_full);
            showRecordCounter(false);
        } else {
            mStopUiUpdate = false;
            stopAudioPlayback();

            mRemainingTimeCalculator.setBitRate(BITRATE_AMR);
            int outputfileformat = isHighQuality ? 4 : 3;
            // Each recording gets a new name from the current time in milliseconds with the .amr
            // extension.
            mRecorder.startRecording(
                    outputfileformat, String.valueOf(System.currentTimeMillis()), FILE_EXTENSION_AMR,
                    isHighQuality, mMaxFileSize);
            if (mMaxFileSize != -1) {
                mRemainingTimeCalculator.setFileSizeLimit(mRecorder.sampleFile(), mMaxFileSize);
            }
        }
    }

    private void showToast(int stringRes) {
        ToastUtils.show(getApplicationContext(), stringRes);
    }

    /**
     * Asks any music player listening for this command broadcast to pause so it does not play over
     * the recording.
     */
    private void stopAudioPlayback() {
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        sendBroadcast(i);
    }

    /**
     * true restarts the pulse animation and shows "release to send"; false hides the panel
     * (INVISIBLE keeps its space) and restores the press-to-talk text.
     */
    private void showRecordCounter(boolean record) {
        if (record) {
            iv_record.setImageResource(R.drawable.msc_chat_record_animation);
            record_layout.setVisibility(View.VISIBLE);
            // The cast holds because the animation resource was set on the line above.
            AnimationDrawable ad = (AnimationDrawable) iv_record.getDrawable();
            ad.start();
            btn_record.setText(R.string.action_release_send);
        } else {
            record_layout.setVisibility(View.INVISIBLE);
            Drawable drawable = iv_record.getDrawable();
            // The check is needed because toastTooShort may have swapped in a static image, which
            // cannot be cast.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            btn_record.setText(R.string.action_press_say);
        }
    }

    /**
     * Keeps the right-hand button in step with the text on each change, typing and emoji inserts
     * alike.
     */
    @AfterTextChange(R.id.edit_text)
    void editTextChange() {
        if (editText.getText().toString().isEmpty()) {
            toggleRightButtonToOption();
        } else {
            toggleRightButtonToSend();
        }
    }

    /**
     * Touching the field returns to text mode and closes both panels after 50 ms; returning false
     * lets the field still place the cursor and open the keyboard.
     */
    @Touch(R.id.edit_text)
    boolean editInputTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputState = InputState.text;
            editText.requestFocus();
            btn_expression.setImageResource(R.drawable.friends_bt_expression);
            emojiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.GONE);
                    optionView.dismiss();
                }
            }, 50L);
        }
        return false;
    }

    private void toggleRightButtonToSend() {
        rightOptionBtn.setText(R.string.action_send);
        rightOptionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightOptionBtn.setBackgroundResource(R.drawable.friends_bt_send_tab);
        rightButtonOptionState = RightButtonOptionState.SEND;
    }

    private void toggleRightButtonToOption() {
        rightButtonOptionState = RightButtonOptionState.OPTION;
        rightOptionBtn.setText("");
        rightOptionBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.friends_bt_option, 0, 0);
        rightOptionBtn.setBackgroundResource(R.drawable.transparent);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        // The right title action opens the more menu through onRightActionChanged.
        getTitleBar().setMode(7);
        titleBar.setLeftActionImage(R.drawable.com_bt_ttb_back);
        titleBar.setRightActionImage(R.drawable.com_bt_ttb_wastebasket);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.more);
    }

    @Override
    public void onRightActionChanged() {
        showMenuDialog();
    }

    /**
     * The two arrays differ by whether the peer is banned, but in both lists index 0 opens the
     * report dialog and index 1 the remark dialog.
     */
    private void showMenuDialog() {
        if (!tUser.getStat().isBan()) {
            DialogUtil.showMenuDialog(this, R.array.menu_ban,
                    new MenuDialog.OnMenuClick() {
                        @Override
                        public void onMenuClickChanged(MenuDialog dialog, int flag) {
                            switch (flag) {
                                case 0:
                                    showAccureDialog();
                                    break;
                                case 1:
                                    showRemarkDialog();
                                    break;
                            }
                        }
                    });
        } else {
            DialogUtil.showMenuDialog(this, R.array.menu_unban,
                    new MenuDialog.OnMenuClick() {
                        @Override
                        public void onMenuClickChanged(MenuDialog dialog, int flag) {
                            switch (flag) {
                                case 0:
                                    showAccureDialog();
                                    break;
                                case 1:
                                    showRemarkDialog();
                                    break;
                            }
                        }
                    });
        }
    }

    private void showRemarkDialog() {
        DialogUtil.showInputDialog(this, "修改备注", R.drawable.com_bt_b1_normal, getString(R.string.action_ok), getString(R.string.action_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The chosen menu index is sent as the report reason, cast to short, with empty text; a toast
     * appears only on success.
     */
    private void showAccureDialog() {
        MenuDialog dialogView = new MenuDialog(ChatActivity.this);
        dialogView.setArray(R.array.menu_accure);
        dialogView.setOnMenuClick(new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int flag) {
                interestService.tipOff(TBiz.USER, tUser.getId(), (short) flag, "",
                        new Callback<Void>() {
                            @Override
                            public void onComplete(Void result) {
                                ToastUtils.show(ChatActivity.this, R.string.post_detail_comment_menu_more_accure_success);
                            }
                        });
            }
        });

        dialogView.show();
    }

    @Override
    protected void onClickDialogPositiveButton(int dlgId) {

    }

    /**
     * 全局删除
     */
    public void showDeleteALlDialog() {
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle(R.string.chat_clear_all_title)
                .setMessage(R.string.chat_clear_all_content)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAllMsg();
                        dialog.dismiss();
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

    /**
     * Asks for confirmation before deleteMsg removes this one message on the server.
     */
    public void showDeleteMsgDialog(final SimpleItemEntity<TMsg> entity) {
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle(R.string.chat_delete_title)
                .setMessage(R.string.chat_delete_content)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMsg(entity);
                        dialog.dismiss();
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

    /**
     * Shows a toast and returns false once more than MAX_SEND_WAITING_MSG messages are pending;
     * every send path checks this first.
     */
    public boolean checkWaitingMsgNum() {
        boolean isEnable = true;
        if (sendWaitList.size() > MAX_SEND_WAITING_MSG) {
            ToastUtils.show(this, R.string.chat_send_wait_msg_max);
            isEnable = false;
        }
        return isEnable;
    }

    public void sendTextMsg() {
        if (!checkWaitingMsgNum()) return;
        String text = editText.getText().toString();

        // An over-long text stays in the field so it can be shortened.
        if (text.length() > MAX_TEXT_LENGTH_LIMIT) {
            ToastUtils.show(this, getString(R.string.chat_max_length_toast));
        } else {
            editText.setText("");
            TMsg tMsg = chatService.packetTextMsg(text, session.getUser());
            SimpleItemEntity<TMsg> entity = chatService.packetMsgEntity(tMsg);
            // With a url the displayed body and the sent content differ: the row shows the web_url
            // label, while the "url" attribute holds the real url, and netSendMsg sends that
            // attribute instead of the body.
            if (!TextUtils.isEmpty(url)) {
                entity.getContent().setBody(getString(R.string.question) + extraContent + getString(R.string.web_url) + "---\n" + text);
                text = getString(R.string.question) + extraContent + url + " \n---\n" + text;
                entity.addAttr("url", text);
            }

            addMsgToList(entity);
            netSendMsg(entity);
        }
    }

    /**
     * Status 1 marks the row as waiting; the scroll to the last row is posted so it runs after the
     * list has taken the new item.
     */
    private void addMsgToList(SimpleItemEntity<TMsg> entity) {
        // 1: waiting to be sent
        entity.setStatus(1);
        sendWaitList.add(entity);
        adapter.addItem(entity);
        chatService.updateListTimeData(adapter.getList());
        adapter.notifyDataSetChanged();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(adapter.getCount(), 0);
            }
        });
    }

    /**
     * The fileId is 0 for a text message and the uploaded file's id otherwise.
     */
    public void netSendMsg(final SimpleItemEntity<TMsg> entity) {
        final TMsg tMsg = entity.getContent();
        long fileId = 0;
        if (tMsg.getFile() != null) {
            fileId = tMsg.getFile().getId();
        }
        Log.d(TAG, "body:" + tMsg.getBody() + " fileId:" + fileId);
        String content = tMsg.getBody();
        if (entity.hasAttr("url")) {
            content = entity.getAttr("url", String.class);
        }
        msgService.sendMsg(tUser.getId(), content, fileId, new Callback<TMsg>() {
            @Override
            public void onComplete(TMsg result) {
                // The server's id, body and date are copied into the same TMsg object, so the row
                // already in the adapter updates in place.
                entity.setExtraData(null);
                tMsg.setId(result.getId());
                tMsg.setBody(result.getBody());
                tMsg.setDate(result.getDate());
                // 0: sent
                entity.setStatus(0);
                chatService.updateListTimeData(adapter.getList());
                adapter.notifyDataSetChanged();
                sendOkList.add(entity);
                sendWaitList.remove(entity);
                super.onComplete(result);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                sendWaitList.remove(entity);
                // 2: send failed
                entity.setStatus(2);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for the page before prevCursor; on error only the top-loading indicator is ended,
     * leaving the cursor as it was.
     */
    public void netGetPrevMsg() {
        Log.d(TAG, "netGetPrevMsg cursor:" + page.getPrevCursor());
        msgService.getUserMsgs(tUser.getId(), page.getPrevCursor(), page.getPageSize(), false, new Callback<TMsgPage>() {
            @Override
            public void onComplete(TMsgPage msgPage) {
                handlePrevMsg(msgPage);
            }

            @Override
            public void onError(Exception ex) {
                listView.setOnLoadComplete();
            }
        });
    }

    /**
     * The first fetch has no cursor and asks for a full page; later fetches pass the saved cursor
     * with size 0.
     */
    public void netGetNewMsg() {
        int size = 0;
        if (!page.hasCursor()) {
            size = page.getPageSize();
        }
        msgService.getUserMsgs(tUser.getId(), page.getCursor(), size, true,
                new Callback<TMsgPage>() {
                    @Override
                    public void onComplete(TMsgPage tMsgPage) {
                        if (!StringUtils.isEmpty(tMsgPage.getTitle())) {
                            tvPtInfo.setVisibility(View.VISIBLE);
                            tvPtInfo.setText(tMsgPage.getTitle());
                        } else {
                            tvPtInfo.setVisibility(View.GONE);
                        }
                        // Read before setCursor below: false on the first fetch, true on every
                        // fetch after it.
                        boolean isNeedCleanMe = page.hasCursor();
                        Log.d(TAG, "size:" + tMsgPage.getItems().size());
                        // A first page shorter than getPageSize() means there is no older history,
                        // so top-loading is turned off.
                        if (!page.hasCursor() && tMsgPage.getItems().size() < page.getPageSize()) {
                            listView.setEnableLoad(false);
                            listView.setOnLoadComplete();
                        }
                        // The cursor moves forward before handleNewMsg so a chained fetch starts
                        // after this page.
                        page.setCursor(tMsgPage.getCursor());
                        Log.d(TAG, "current cursor:" + page.getCursor());
                        handleNewMsg(tMsgPage, isNeedCleanMe);
                        ProgressUtils.hideProgress();
                        // Chains a further fetch when poll() asks for one; the error path does too.
                        if (chatQueueService.poll()) {
                            netGetNewMsg();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        ProgressUtils.hideProgress();
                        if (chatQueueService.poll()) {
                            netGetNewMsg();
                        }
                    }
                }
        );
    }

    /**
     * handle the new msg
     *
     * @param tMsgPage
     * @param isNeedCleanMe whether to remove the send msg from me in list
     */
    private void handleNewMsg(TMsgPage tMsgPage, boolean isNeedCleanMe) {
        if (tMsgPage.getItems().size() != 0) {
            if (!page.hasPrevCursor()) {
                page.setPrevCursor(tMsgPage.getPrevCursor());
                Log.d(TAG, "init prev cursor:" + page.getPrevCursor());
            }

            List<SimpleItemEntity> resultList = chatService.getChatList(tMsgPage.getItems(), session.getUserId());

            if (isNeedCleanMe) {
                resultList = chatService.filterMsgList(session.getUser(), resultList);
            } else {
                // On the first fetch, rows this session confirmed are removed so the server's
                // copies in resultList are not shown twice.
                adapter.removeList(sendOkList);
            }
            adapter.addList(resultList);
            chatService.updateListTimeData(adapter.getList());
            adapter.notifyDataSetChanged();

            final int size = resultList.size();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Jumps to the bottom when the list holds only the new rows or the last row
                    // was visible; with 30 rows and row 29 visible it scrolls, with row 10 last
                    // visible it stays.
                    if (adapter.getCount() == size || listView.getLastVisiblePosition() >= adapter.getCount() - 1) {
                        listView.setSelectionFromTop(adapter.getCount(), 0);
                    }
                }
            });
        }
    }

    /**
     * An empty page means no older messages, so top-loading is disabled for good.
     */
    private void handlePrevMsg(TMsgPage tMsgPage) {
        if (tMsgPage.getItems().size() == 0) {
            listView.setEnableLoad(false);
            listView.setOnLoadComplete();
        } else {
            final List<SimpleItemEntity> list = chatService.getChatList(tMsgPage.getItems(), session.getUserId());
            // Index and top are taken before prepending so that, after the insert, the same row
            // stays at the same place on screen.
            final int index = listView.getCurrentPosition(list.size());
            final int top = listView.getCurrentTop();
            // Time data is recomputed only for the new chunk before it is put at the head of the
            // list.
            chatService.updateListTimeData(list);
            adapter.addListToHead(list);
            adapter.notifyDataSetChanged();
            listView.setSelectionFromTop(index, top);
            listView.setOnLoadComplete();
            Log.d(TAG, "handlePrevMsg cursor:" + page.getPrevCursor());
            page.setPrevCursor(tMsgPage.getPrevCursor());
        }

    }

    /**
     * Sends a one-id list; the title bar shows progress until either callback ends it.
     */
    private void deleteMsg(final SimpleItemEntity<TMsg> entity) {
        getTitleBar().setRefreshing(true);
        List<Long> ids = new ArrayList<Long>();
        ids.add(entity.getContent().getId());
        msgService.removeMsgs(ids, new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                adapter.remove(entity);
                chatService.updateListTimeData(adapter.getList());
                adapter.notifyDataSetChanged();
                getTitleBar().setRefreshing(false);
                ToastUtils.show(ChatActivity.this, getString(R.string.post_detail_comment_menu_more_delete_success));
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                // On error the row returns to status 0, the sent state.
                entity.setStatus(0);
                adapter.notifyDataSetChanged();
                getTitleBar().setRefreshing(false);
            }
        });
    }

    /**
     * The list is cleared only after the server confirms; an error leaves it as it was.
     */
    private void deleteAllMsg() {
        msgService.removeMsgsWithUser(tUser.getId(), new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * ACTION_MSG opens copy-and-delete for rows with a body and delete only for rows without one;
     * ACTION_RETRY moves the row to the bottom as pending and sends it again.
     */
    public void onEvent(Bundle bundle) {
        String action = bundle.getString(KEY_ACTION);
        SimpleItemEntity<TMsg> entity = (SimpleItemEntity<TMsg>) bundle.getSerializable(KEY_DATA);
        if (action.equals(ACTION_MSG)) {
            if (entity.getContent().getBody() != null) {
                showMenuDialog(entity);
            } else {
                showDeleteMenuDialog(entity);
            }
        } else if (action.equals(ACTION_RETRY)) {
            sendWaitList.remove(entity);
            adapter.remove(entity);
            addMsgToList(entity);
            netSendMsg(entity);
        }
    }

    /**
     * Image rows open the gallery over every image in the list, starting at this one; audio rows
     * play a cached copy or download one first.
     */
    public void onEvent(SimpleItemEntity<TMsg> entity) {
        TMsg tMsg = entity.getContent();
        if (tMsg.getFile().getType() == TFileType.IMAGE) {
            ArrayList<String> imageUris = chatService.filterImageMsg(adapter.getList());
            GalleryActivity_.intent(this).imageUris(imageUris)
                    .index(chatService.getImageIndex(imageUris, entity))
                    .start();
        } else if (tMsg.getFile().getType() == TFileType.AUDIO) {
            File audioFile;
            // Remote clips are cached under the MD5 of their url, and local ones under their file
            // name.
            if (tMsg.getFile().getUrl().startsWith("http")){
                audioFile = getCacheAudioFile(MD5Utility.md5Appkey(tMsg.getFile().getUrl()));
            } else {
                audioFile = getCacheAudioFile(tMsg.getFile().getName());
            }

            if (audioFile.exists()) {
                updateListView(audioFile, entity);
            } else {
                downloadFile(entity, MD5Utility.md5Appkey(tMsg.getFile().getUrl()));
            }

        }
    }

    /**
     * 私信影响 Event
     * @param content
     */

    public void onEvent(TContent content) {
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(tUser.getId()));
        params.add(content.getTitle());
        if (content.getAttrs() != null && !content.getAttrs().isEmpty()) {
            params.add(content.getAttrs().get("type"));
        }
        appTrackService.track("私信会话页面", "消息", params);
    }

    /**
     * Tracks the peer id and the tapped menu item's title.
     */
    public void onEvent(TItem item) {
        List<String> params = new ArrayList<String>();
        params.add(String.valueOf(tUser.getId()));
        params.add(item.getTitle());
        appTrackService.track("私信会话页面", "公众号菜单", params);
    }

    /**
     * Tapping the playing row stops it, and tapping another starts it from the beginning; every
     * other row is unchecked, so at most one row shows as playing.
     */
    private void updateListView(File audioFile, SimpleItemEntity<TMsg> entity) {
        List<SimpleItemEntity> list = adapter.getList();
        for (SimpleItemEntity<TMsg> simpleItemEntity : list) {
            // Rows without an id are never matched and always end up unchecked.
            if (simpleItemEntity.getContent().getId() != null &&
                    simpleItemEntity.getContent().getId().equals(entity.getContent().getId())) {
                if (simpleItemEntity.isCheck()) {
                    mRecorder.stopPlayback();
                    simpleItemEntity.setCheck(false);
                } else {
                    mRecorder.startPlayback(0, audioFile);
                    simpleItemEntity.setCheck(true);
                }
            } else {
                simpleItemEntity.setCheck(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The whole response is held in memory, written to the cache file and then played through
     * updateListView.
     */
    private void downloadFile(final SimpleItemEntity<TMsg> entity, String name) {
        final File audioFile = getCacheAudioFile(name);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(entity.getContent().getFile().getUrl(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(audioFile));
                    bos.write(binaryData);
                    bos.flush();
                    bos.close();
                    updateListView(audioFile, entity);
                } catch (FileNotFoundException e) {
                    downloadAudioFailed();
                } catch (IOException e) {
                    downloadAudioFailed();
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                downloadAudioFailed();
            }
        });
    }

    private void downloadAudioFailed() {

    }

    /**
     * Only builds the path inside the application's audio directory; it does not create the file.
     */
    private File getCacheAudioFile(String name) {
        File sampleDir = application.getAudioDir();
        File file = new File(sampleDir, name);
        return file;
    }

    /**
     * Re-enables timer updates and registers for EventBus events and recorder broadcasts; onPause
     * undoes all three.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mStopUiUpdate = false;

        EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.soundrecorder.broadcast");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStopUiUpdate = true;
        EventBus.getDefault().unregister(this);
        editText.clearFocus();

        // A recorder that is not recording, idle or playing, is stopped, which ends any clip
        // playback when the screen is left.
        if (mRecorder.state() != Recorder.RECORDING_STATE) {
            mRecorder.stop();
            saveSample();
        }

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // With messages still pending the user must confirm leaving; otherwise the activity
        // finishes at once.
        if (sendWaitList.size() > 0) {
            CustomDialog dialog = new CustomDialog.Builder(this)
                    .setMessage(R.string.chat_send_wait_exit_tip)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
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
        } else {
            finish();
        }
    }

    /**
     * A picked image becomes a pending file message, is uploaded, and is sent with the returned
     * file id.
     */
    @Override
    public void onReturnBitmap(String imagePath, ImageView imageView, Bitmap bmp, File file) {
        if (!checkWaitingMsgNum()) return;

        TMsg tMsg = chatService.packetFileMsg(file.getPath(), session.getUser());
        SimpleItemEntity<TMsg> entity = chatService.packetMsgEntity(tMsg);
        addMsgToList(entity);
        uploadImage(file, entity);
        Log.d(TAG, "fileSize:" + file.length());
        Log.d(TAG, "filePath:" + file.getPath());
    }

    /**
     * Called from onStateChanged once a recording ends with blSendAudio set; the clip is sent with
     * its sample length.
     */
    private void sendAudio() {
        if (!checkWaitingMsgNum()) return;

        File sampledFile = mRecorder.sampleFile();
        TMsg tMsg = chatService.packetAudioFileMsg(sampledFile, session.getUser(), mRecorder.sampleLength());
        SimpleItemEntity<TMsg> entity = chatService.packetMsgEntity(tMsg);
        addMsgToList(entity);
        uploadAudio(sampledFile, entity);
    }

    public void uploadImage(final File file, final SimpleItemEntity<TMsg> entity) {
        List<File> imageFiles = new ArrayList<File>();
        imageFiles.add(file);
        // The upload is filed under "msg"; the first id parsed from the response is attached to
        // the message before netSendMsg.
        imageUploadService.uploadImages(imageFiles, "msg",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        Log.d(TAG, "上传成功");
                        String result = new String(bytes);
                        List<Long> ids = DataParsingAdapter.obtainUploadFileId(result);
                        entity.getContent().getFile().setId(ids.get(0));
                        netSendMsg(entity);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.d(TAG, "上传失败");
                        ToastUtils.show(ChatActivity.this,"上传失败");
                        sendWaitList.remove(entity);
                        entity.setStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as uploadImage, but for the recorded clip: the first returned id is attached and
     * the message is sent.
     */
    public void uploadAudio(final File file, final SimpleItemEntity<TMsg> entity) {
        LogUtil.d("audio_upload", "file is: " + file.getName() + "file length: " + file.length());
        imageUploadService.uploadAudio(file,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        Log.d(TAG, "上传成功");
                        String result = new String(bytes);
                        List<Long> ids = DataParsingAdapter.obtainUploadFileId(result);
                        entity.getContent().getFile().setId(ids.get(0));
                        netSendMsg(entity);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Log.d(TAG, "上传失败");
                        ToastUtils.show(ChatActivity.this,"上传失败");
                        sendWaitList.remove(entity);
                        entity.setStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Inserts the emoji as a span sized to the field's text at the cursor, and only while the text
     * counts fewer than 500.
     */
    @Override
    public void onCorpusSelected(Emoji emoji) {
        String sourceChatMsg = editText.getText().toString();

        if (StringUtils.count(sourceChatMsg) < 500) {
            SpannableString ss = EmojiConversionUtil.getInstace(getApplicationContext()).addFace(getApplicationContext(), emoji.getId(), emoji.getCharacter(), (int) editText.getTextSize());
            editText.getText().insert(editText.getSelectionStart(), ss);
        }
    }

    @Override
    public void onCorpusDeleted() {
        // A synthetic DEL key press makes the field delete the character or emoji span before the
        // cursor, as the keyboard's backspace would.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
        editText.dispatchKeyEvent(event);
    }

    /**
     * Index 0 copies the body rendered from HTML as plain text, and index 1 asks to delete the
     * message.
     */
    private void showMenuDialog(final SimpleItemEntity<TMsg> entity) {
        DialogUtil.showMenuDialog(this, R.array.menu_chat, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int flag) {
                switch (flag) {
                    case 0:
                        clipboardManager.setText(Html.fromHtml(entity.getContent().getBody()));
                        ToastUtils.show(ChatActivity.this, R.string.post_detail_comment_menu_more_copy_to);
                        break;
                    case 1:
                        showDeleteMsgDialog(entity);
                        break;
                }
            }
        });
    }

    /**
     * Rows without a body get one option, index 0, which asks to delete the message.
     */
    private void showDeleteMenuDialog(final SimpleItemEntity<TMsg> entity) {
        DialogUtil.showMenuDialog(this, R.array.menu_delete, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int flag) {
                switch (flag) {
                    case 0:
                        showDeleteMsgDialog(entity);
                        break;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void handlePushReceive(Intent intent, PushMsgBean pushMsgBean, List<String> activityTopList) {
        // service 2: private message push
        if (pushMsgBean.getService() == 2) {
            offerNetGetNewMsg();
        } else {
            super.handlePushReceive(intent, pushMsgBean, activityTopList);
        }

    }

    /**
     * OPTION shows the option icon and opens the panel; SEND shows the Send label and sends the
     * text.
     */
    private enum RightButtonOptionState {
        OPTION, SEND;
    }

    private enum InputState {
        text, audio, emoji;
    }

    //record text corpus select
    @Override
    public void onTextEmojiSelected(String text) {
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    /**
     * Keeps mRecorder's state and error in step with the recorder broadcasts received between
     * onResume and onPause.
     */
    private class RecorderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("is_recording")) {
                boolean isRecording = intent.getBooleanExtra("is_recording", false);
                // 1: recording, 0: idle
                mRecorder.setState(isRecording ? 1 : 0);
            } else if (intent.hasExtra("error_code")) {
                int errorCode = intent.getIntExtra("error_code", 0);
                mRecorder.setError(errorCode);
            }
        }
    }

    /**
     * Created with the activity, it runs the timer ticks and the delayed hide in toastTooShort.
     */
    private final Handler mHandler = new Handler();
    private Runnable mUpdateTimer = new Runnable() {
        public void run() {
            if (!mStopUiUpdate) {
                updateTimerView();
            }
        }
    };

    /**
     * Remaining is MAX_DURATION minus progress: progress 52 shows 8 in the countdown, and from 60
     * on the recording is stopped and sent; otherwise it runs again in 500 ms.
     */
    private void updateTimerView() {
        long current_progress = mRecorder.progress();
        long remanning_time = MAX_DURATION - current_progress;
        if (remanning_time < 10) {
            tv_record_counter.setVisibility(View.VISIBLE);
            tv_record_counter.setText(getResources().getString(R.string.record_counter, remanning_time));
        } else {
            tv_record_counter.setVisibility(View.INVISIBLE);
        }

        if (current_progress >= MAX_DURATION) {
            stopRecordingAndSend();
        } else {
            mHandler.postDelayed(mUpdateTimer, 500);
        }
    }

    /**
     * Stops the timer chain, swaps in the too-short image and text, and hides the panel 500 ms
     * later.
     */
    private void toastTooShort() {
        mStopUiUpdate = true;
        mHandler.removeCallbacks(mUpdateTimer);
        iv_record.setImageResource(R.mipmap.friends_ic_timetoshort);
        tv_too_short.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                record_layout.setVisibility(View.INVISIBLE);
                tv_too_short.setVisibility(View.GONE);
            }
        }, 1000 / 2);
    }

    private void saveSample() {
    }

    @Override
    public void onStateChanged(int state) {
        // states: 0 idle, 1 recording, 2 playing
        if (state == Recorder.RECORDING_STATE) {
            // Start UI update
            updateTimerView();
        } else if (state == Recorder.PLAYING_STATE) {

        } else if (state == Recorder.IDLE_STATE) {
            // Leaving playback unchecks every row so no row still shows as playing; leaving
            // recording sends the clip only when blSendAudio is still set.
            if (mState == Recorder.PLAYING_STATE) {
                List<SimpleItemEntity> list = adapter.getList();
                for (SimpleItemEntity entity : list) {
                    entity.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            } else if (mState == Recorder.RECORDING_STATE && blSendAudio) {
                sendAudio();
            }
        }
        // Stored last so the next change can see which state it left.
        mState = state;
    }

    @Override
    public void onError(int error) {

    }
}
