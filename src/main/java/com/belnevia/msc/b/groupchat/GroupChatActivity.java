/*
 * Runs a group chat screen over an AVIM conversation: it loads message history into a list
 * adapter, sends text, voice and image messages as local entries before the server confirms them,
 * and receives live messages through ChatHandler. Setup starts in afterViews, which resolves the
 * conversation either from the conversationId extra or from the biz pair, then loads history, the
 * user's own profile and up to three notices. Each sent entry sits in sendWaitList with status 1
 * until its send callback sets 0 or 2, and a successful send is also reported to tChatService.
 * Voice recording starts and stops on touches of btn_record, and the message is sent from
 * onStateChanged once the Recorder goes idle. ConversationStats files keyed by user id plus
 * conversation id hold previews, unread counts and the last notice time seen.
 */
package com.belnevia.msc.b.groupchat;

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
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.viewpagerindicator.CirclePageIndicator;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BaseActivity;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.GroupAnnouncementActivity_;
import com.belnevia.msc.b.activities.GroupMembersActivity_;
import com.belnevia.msc.b.activities.GroupMsgDetailActivity_;
import com.belnevia.msc.b.activities.imagepicker.ImageAlbumsActivity_;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.listhelper.pager.PagerModelFactory;
import com.belnevia.msc.b.listhelper.pager.SimplePagerAdapter;
import com.belnevia.msc.b.services.ChatQueueService;
import com.belnevia.msc.b.soundrecorder.Recorder;
import com.belnevia.msc.b.soundrecorder.RemainingTimeCalculator;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.MscUriMatch;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.AutoLoadListView;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.message.ChatEditText;
import com.belnevia.msc.b.views.message.OptionView;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.MD5Utility;
import com.belnevia.msc.openapi.msg.TCMsg;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.emoji.Emoji;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.emoji.EmojiLayout;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.BeforeTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

@EActivity(R.layout.activity_group_chat)
public class GroupChatActivity extends BaseActivity implements EmojiLayout.OnCorpusSelectedListener,
        Recorder.OnStateChangedListener {
    public static final String TAG = "ChatActivity";
    public static final String ACTION_RETRY = "action_retry";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_DATA = "key_data";
    public static final String ACTION_MSG = "action_msg";
    /**
     * Cap checked by onCorpusSelected: once StringUtils.count of the current text reaches 500,
     * emoji picks are ignored, while typed text is not limited here.
     */
    private final int MAX_TEXT_LENGTH_LIMIT = 500;
    private final int MAX_SEND_WAITING_MSG = 10;
    private static final String FILE_EXTENSION_AMR = ".amr";

    @Inject
    TChatService.AsyncIface tChatService;
    @Inject
    TMsgService.AsyncIface msgService;
    @Inject
    TUserService.AsyncIface userService;
    @Bean
    ChatQueueService chatQueueService;
    @Inject
    Session session;
    @Extra
    String conversationId;
    @Bean
    LauncherHandler launcherHandler;
    @Extra
    TBiz biz;
    @Extra
    long bizConvId;
    @App
    MsbApplication application;
    @Bean
    Page page;
    @ViewById(R.id.send_btn)
    TextView rightOptionBtn;
    @ViewById(R.id.option_btn)
    ImageView optionBtn;
    @ViewById(R.id.chat_input_layout)
    View chatLayout;
    @ViewById(R.id.edit_text)
    ChatEditText editText;
    @ViewById(R.id.list_view)
    AutoLoadListView listView;
    @ViewById(R.id.emoji_view)
    EmojiLayout emojiView;
    @ViewById(R.id.option_view)
    OptionView optionView;
    @Bean
    MscUriMatch mscUriMatch;
    @ViewById
    TextView tv_record_counter;
    @ViewById
    RelativeLayout record_layout;
    @ViewById
    Button btn_record;
    @ViewById
    TextView tv_too_short;
    @ViewById
    ImageButton btn_switch;
    @ViewById
    ImageView gap;
    @ViewById
    ImageView iv_record;
    @ViewById
    ImageView btn_expression;
    @ViewById
    RelativeLayout rlNoticeView;
    @ViewById
    LinearLayout layout_input;
    @ViewById
    LinearLayout layout_chat_actions;
    @ViewById
    ViewPager pager;
    @ViewById
    CirclePageIndicator indicator;
    // 图片&拍照
    private static final int PICK_ALBUM_REQUEST_CODE = 111;
    private static final int PICK_MEMBER_REQUEST_CODE = 112;
    @SystemService
    ClipboardManager clipboardManager;
    /**
     * AVIM conversation used for history queries and sending; it is set in
     * initDataByConversationId, so anything that sends or queries must run after that.
     */
    private AVIMConversation conversation;
    /**
     * Server-side conversation record; stays null until getConversation or getConversationByBiz
     * answers, so the title bar, the detail action and the notice screen guard against or depend
     * on it.
     */
    private TConversation tConversation;
    /**
     * The current user's profile within this conversation; it starts null, is filled by mgetUser,
     * and getRole or ChatHandler fall back to the session user while it is still missing.
     */
    private TUser user;
    /**
     * Live message receiver created in onCreate, set as the active handler in onResume and cleared
     * again in onPause.
     */
    private ChatHandler handler;
    /**
     * Selection end captured just before each text change, so editTextChange can read the
     * character that was inserted at that spot.
     */
    private int cursorPos;
    private String inputAfterText;

    private SimplePagerAdapter noticeAdapter;
    // 消息列表的适配器
    private SimpleModelAdapter adapter;
    /**
     * Shared guard so the first-page load and the older-page load never overlap; each sets it
     * before its query and clears it in the callback.
     */
    private AtomicBoolean isLoadingMessages = new AtomicBoolean(false);

    /**
     * Entries sent from this screen whose send callback has not reported success yet; a failed
     * send stays here, and onBackPressed asks for confirmation while it is non-empty.
     */
    ArrayList<SimpleItemEntity> sendWaitList;

    /**
     * Decides what send_btn does: SEND posts the typed text, OPTION opens the option panel.
     */
    private RightButtonOptionState rightButtonOptionState = RightButtonOptionState.OPTION;
    /**
     * Which input mode is on screen; optionalClick, btn_expression and editInputTouch switch
     * between text, audio and emoji based on it.
     */
    private InputState inputState = InputState.text;

    /**
     * Wall-clock time of the ACTION_DOWN on btn_record, used to measure how long the button was
     * held.
     */
    private long time = 0;
    /**
     * Whether the recording in progress should be sent when the Recorder returns to idle; it is
     * cleared for presses under a second and in onDestroy.
     */
    private boolean blSendAudio = false;
    /**
     * Picks AMR_WB over AMR_NB in startRecording; it starts false and is not changed in this
     * class, so AMR_NB is used.
     */
    private boolean isHighQuality = false;
    private Recorder mRecorder;
    /**
     * Stops the mUpdateTimer loop; set when recording stops, cleared when a new recording starts.
     */
    private boolean mStopUiUpdate;
    /**
     * -1 means no size limit, so startRecording skips setting a file size limit on the calculator.
     */
    private long mMaxFileSize = -1;
    public static final int BITRATE_AMR = 16384; // bits/sec
    /**
     * Last state reported by the Recorder, kept so onStateChanged can tell which state it is
     * leaving when the new state is idle.
     */
    private int mState;
    private RemainingTimeCalculator mRemainingTimeCalculator;
    private BroadcastReceiver mSDCardMountEventReceiver = null;
    private RecorderReceiver mReceiver;
    private final Handler mHandler = new Handler();
    /**
     * Self-rescheduling tick: updateTimerView posts this again every 500 ms until the limit is
     * reached or mStopUiUpdate is set.
     */
    private Runnable mUpdateTimer = new Runnable() {
        @Override
        public void run() {
            if (!mStopUiUpdate) {
                updateTimerView();
            }
        }
    };

    /**
     * Recording limit compared against mRecorder.progress(); at or past 60 the recording is
     * stopped and sent.
     */
    private static final int MAX_DURATION = 60;

    /**
     * Creates the wait list before views are bound and before any send or retry can add to it.
     */
    @AfterInject
    void afterInject() {
        sendWaitList = new ArrayList<SimpleItemEntity>();
    }

    /**
     * Registration here and the matching removal in onPause keep the live handler, the sound
     * recorder receiver and the EventBus subscription active only while the screen is in the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MessageHandler.setActivityMessageHandler(handler);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.soundrecorder.broadcast");
        registerReceiver(mReceiver, filter);
        EventBus.getDefault().register(this);
    }

    /**
     * Clears the active message handler so live messages stop reaching this screen while paused,
     * stops the recorder when it is not in the recording state, and undoes the receiver and
     * EventBus registration from onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MessageHandler.setActivityMessageHandler(null);
        if (mRecorder.state() != Recorder.RECORDING_STATE) {
            mRecorder.stop();
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus callback for a tapped message entity: audio messages are played from a local cache
     * file or downloaded first, and image messages open the gallery at the tapped image.
     */
    public void onEvent(final SimpleItemEntity<AVIMTypedMessage> entity) {

        if (entity.getContent() instanceof AVIMAudioMessage) {

            // The cache file name is md5Appkey of the audio URL, so the same URL always maps to
            // the same file and later taps play from disk.
            File audioFile = getCacheAudioFile(MD5Utility.md5Appkey(((AVIMAudioMessage) entity.getContent())
                    .getAVFile().getUrl()));
            if (audioFile.exists()) {
                updateListView(audioFile, entity);
            } else {
                // 下载文件
                downloadFile(entity, MD5Utility.md5Appkey(((AVIMAudioMessage) entity.getContent()).getAVFile().getUrl()));
            }

        } else if (entity.getContent() instanceof AVIMImageMessage) {
            // Builds the gallery list from every image message currently in the adapter and finds
            // the tapped one's position in it.
            ArrayList<String> arrayList = groupChatService.filterImageMsg(adapter.getList());
            GalleryActivity_.intent(this).imageUris(arrayList).index(groupChatService.getImageIndex(arrayList, entity))
                    .start();
        }
    }

    /**
     * EventBus callback for a tapped notice; it reads tConversation.isAdmin(), so it relies on the
     * conversation having loaded.
     */
    public void onEvent(TContent tContent) {
        GroupAnnouncementActivity_.intent(GroupChatActivity.this).convId(conversationId).isAdmin(tConversation.isAdmin()).start();
    }

    @Bean
    GroupChatService groupChatService;

    /**
     * While any message is still waiting for send confirmation, the user must confirm leaving;
     * otherwise the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (sendWaitList.size() > 0) {
            CustomDialog dialog = new CustomDialog.Builder(this).setMessage(R.string.chat_send_wait_exit_tip)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        } else
            finish();
    }

    /**
     * EventBus callback carrying an action and an entity in a Bundle; the action string must be
     * present, and the entity is cast to a typed-message entity.
     */
    public void onEvent(Bundle bundle) {
        String action = bundle.getString(KEY_ACTION);
        final SimpleItemEntity<AVIMTypedMessage> entity = (SimpleItemEntity<AVIMTypedMessage>) bundle
                .getSerializable(KEY_DATA);
        if (action.equals(ACTION_RETRY)) {
            // Retry first drops the entity from both the wait list and the adapter, then
            // addMsgToList puts it back at the end with status 1, so a retried message moves to
            // the bottom.
            sendWaitList.remove(entity);
            adapter.remove(entity);
            addMsgToList(entity);

            // Same result handling as a fresh send: status 2 on error, status 0, removal from the
            // wait list and a refresh on success; unlike sendText it does not report to
            // tChatService.
            conversation.sendMessage(entity.getContent(), new AVIMConversationCallback() {

                @Override
                public void done(AVIMException e) {
                    if (e != null) {
                        entity.setStatus(2);
                        adapter.notifyDataSetChanged();
                    } else {
                        sendWaitList.remove(entity);
                        entity.setStatus(0);
                        groupChatService.updateListTimeData(adapter.getList());
                        adapter.notifyDataSetChanged();

                        finishSend();
                    }
                }
            });
        } else if (action.equals(ACTION_MSG)) {

            if (entity.getContent() instanceof AVIMTextMessage) {
                showMenuDialog(entity);
            }

        }
    }

    /**
     * Long-press menu for text messages; item 0 of the menu array copies the message, any other
     * position does nothing.
     */
    private void showMenuDialog(final SimpleItemEntity<AVIMTypedMessage> entity) {
        DialogUtil.showMenuDialog(this, R.array.menu_group_chat, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int position) {
                switch (position) {
                    // Html.fromHtml turns the stored text into styled text, so markup in the
                    // message is not copied as raw tags.
                    case 0:
                        clipboardManager.setText(Html.fromHtml(((AVIMTextMessage) entity.getContent()).getText()));
                        ToastUtils.show(GroupChatActivity.this, R.string.post_detail_comment_menu_more_copy_to);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows an outgoing entry right away: status 1 marks it as pending, it joins the wait list,
     * and groupChatService recomputes its time data over the whole list before the redraw.
     */
    private void addMsgToList(SimpleItemEntity<AVIMTypedMessage> entity) {
        entity.setStatus(1);
        sendWaitList.add(entity);
        adapter.addItem(entity);
        groupChatService.updateListTimeData(adapter.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles playback for the item whose message id matches the tapped one and unchecks every
     * other item, so at most one row shows as playing after the loop.
     */
    private void updateListView(File audioFile, SimpleItemEntity<AVIMTypedMessage> entity) {
        final List<SimpleItemEntity> list = adapter.getList();
        for (final SimpleItemEntity<AVIMTypedMessage> item : list) {
            if (item.getContent().getMessageId() != null
                    && item.getContent().getMessageId().equals(entity.getContent().getMessageId())) {
                // A second tap on the playing item stops playback; a tap on any other item starts
                // the given file from position 0.
                if (item.isCheck()) {
                    mRecorder.stopPlayback();
                    item.setCheck(false);
                } else {
                    mRecorder.startPlayback(0, audioFile);
                    item.setCheck(true);
                }
            } else {
                item.setCheck(false);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Cache location for a voice message under the application's audio directory; the key is
     * expected to be the md5Appkey of the file URL.
     */
    private File getCacheAudioFile(String key) {
        File sampleDir = application.getAudioDir();
        File file = new File(sampleDir, key);
        return file;
    }

    /**
     * Fetches the audio over HTTP into the cache file named by key, then plays it through
     * updateListView; write and HTTP failures both go to downloadAudioFailed.
     */
    private void downloadFile(final SimpleItemEntity<AVIMTypedMessage> entity, String key) {
        final File audioFile = getCacheAudioFile(key);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(((AVIMAudioMessage) entity.getContent()).getAVFile().getUrl(), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BufferedOutputStream bos = null;
                try {
                    // The whole response body is held in memory and written in one go; the finally
                    // block closes the stream again if the write failed partway.
                    bos = new BufferedOutputStream(new FileOutputStream(audioFile));
                    bos.write(responseBody);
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
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                downloadAudioFailed();
            }
        });

    }

    private void downloadAudioFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running is dropped, not sent.
        if (mRecorder.state() == Recorder.RECORDING_STATE) {
            // Cleared before stop so that, if the Recorder reports the move from recording to
            // idle, onStateChanged skips sendAudio.
            blSendAudio = false;
            mRecorder.stop();
        }
        if (mSDCardMountEventReceiver != null) {
            unregisterReceiver(mSDCardMountEventReceiver);
            mSDCardMountEventReceiver = null;
        }
        // Removes the live handler from AVIMMessageManager for typed messages.
        AVIMMessageManager.unregisterMessageHandler(AVIMTypedMessage.class, handler);
    }

    /**
     * Creates the Recorder, its listener and the receivers before onResume registers them; the
     * storage listener is registered here and removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRecorder = new Recorder(this);
        mRecorder.setOnStateChangedListener(this);
        mRemainingTimeCalculator = new RemainingTimeCalculator();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        registerExternalStorageListener();
        mReceiver = new RecorderReceiver();
        handler = new ChatHandler();

    }

    /*
     * 绑定消息免打扰
     */
    private void bindDND() {
        // Reads this conversation's stats file, creating a fresh ConversationStats if none exists,
        // and writes it back, so a stats file exists for this user and conversation once the
        // conversation has loaded.
        ConversationStats conversationStats = AppUtils.readObjectFromFile(getApplicationContext(),
                session.getUserId() + tConversation.getId(), ConversationStats.class);
        if (conversationStats == null)
            conversationStats = new ConversationStats();
        AppUtils.saveObjectToFile(getApplicationContext(), conversationStats, session.getUserId() + tConversation.getId());
    }

    /**
     * Any media eject, unmount or mount resets the recorder and hides the record overlay, so a
     * recording never continues across a storage change.
     */
    private void registerExternalStorageListener() {
        if (mSDCardMountEventReceiver == null) {
            mSDCardMountEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    GroupChatActivity.this.mRecorder.reset();
                    showRecordCounter(false);
                }
            };
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            iFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            iFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // Media broadcasts carry a file URI, so without this scheme the filter would not match
            // them.
            iFilter.addDataScheme("file");
            registerReceiver(mSDCardMountEventReceiver, iFilter);
        }
    }

    /**
     * The title needs tConversation, so it is skipped on the first call and set when afterViews
     * calls initTitleBar again after the conversation loads.
     */
    @Override
    protected void initTitleBar(TitleBar bar) {
        super.initTitleBar(bar);
        bar.setMode(7);
        bar.setRightSecondryRes(R.mipmap.com_bt_ttb_notice_normal);
        bar.showRightSecondryButton(View.VISIBLE);
        bar.setRightActionImage(R.drawable.com_bt_ttb_member);
        if (tConversation != null) {
            bar.setTitleName(tConversation.getTitle());
        }
    }

    /**
     * Opens the group detail screen only once tConversation has loaded; taps before then do
     * nothing.
     */
    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
        if (tConversation != null) {
            GroupMsgDetailActivity_.intent(this).convId(conversationId).conversation(tConversation).start();
        }
    }

    @Override
    public void onRightSecondryAction() {
        toggleGroupNotice();
    }

    /**
     * Shows or hides the notice pager and swaps the title bar icon to match, so the icon always
     * reflects the panel's visibility.
     */
    private void toggleGroupNotice() {
        if (rlNoticeView.getVisibility() == View.VISIBLE) {
            rlNoticeView.setVisibility(View.GONE);
            getTitleBar().setRightSecondryRes(R.mipmap.com_bt_ttb_notice_normal);
        } else {
            rlNoticeView.setVisibility(View.VISIBLE);
            getTitleBar().setRightSecondryRes(R.mipmap.com_bt_ttb_notice_select);
        }
    }

    /**
     * Binds the option panel, emoji listener and list adapter, then loads data by one of two paths
     * depending on whether a biz extra was passed.
     */
    @AfterViews
    void afterViews() {
        initOption();
        emojiView.setOnCorpusSelectedListener(this);
        adapter = new SimpleModelAdapter(this, groupChatService.getFactory());
        listView.setAdapter(adapter);

        // Only the current user's id is requested, so mgetUser returns this user's profile within
        // the conversation.
        final ArrayList<Long> ids = new ArrayList<Long>();
        ids.add(session.getUserId());

        // With a conversationId extra, data loading starts at once and the conversation record is
        // fetched in parallel for the title and the stats file.
        if (biz == null) {
            initDataByConversationId(ids);

            tChatService.getConversation(conversationId, new Callback<TConversation>() {

                @Override
                public void onComplete(TConversation result) {
                    tConversation = result;
                    initTitleBar();
                    bindDND();
                }

            });
        } else {
            // With a biz extra, the conversation id is not known yet, so loading waits until
            // getConversationByBiz returns it.
            tChatService.getConversationByBiz(biz, bizConvId, new Callback<TConversation>() {
                @Override
                public void onComplete(TConversation result) {
                    tConversation = result;
                    // Must be set before initDataByConversationId, which reads conversationId for
                    // the AVIM lookup, the history, the profile and the notices.
                    GroupChatActivity.this.conversationId = tConversation.getId();
                    initDataByConversationId(ids);
                    initTitleBar();
                    bindDND();
                }
            });

        }

    }

    /**
     * Looks up the AVIM conversation from the IM client, hooks older-page loading to the list,
     * loads the newest page and starts the profile and notice requests.
     */
    private void initDataByConversationId(ArrayList<Long> ids) {
        conversation = MsbApplication.getInstance().getIMClient().getConversation(conversationId);
        listView.setOnLoadListener(new AutoLoadListView.OnLoadListener() {
            @Override
            public void onPrevLoad() {
                loadOldMessages();
            }
        });

        loadMessagesWhenInit();

        // On success the conversation profile is used, and if the map lacks this user or the call
        // fails, the session user is used instead.
        tChatService.mgetUser(conversationId, ids, new Callback<Map<Long, TUser>>() {
            @Override
            public void onComplete(Map<Long, TUser> result) {
                user = result.get(session.getUserId());
                if (user == null) {
                    user = session.getUser();
                }
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                user = session.getUser();
            }

        });

        // Requests notices starting at 0 with a count of 3; the pager is built only when this
        // succeeds.
        tChatService.getNotices(conversationId, 0L, 3, new Callback<TContentPage>() {
            @Override
            public void onComplete(TContentPage result) {
                initViewPager(result);
            }
        });
    }

    /**
     * The indicator is hidden for zero or one notice; with zero notices initNoticeFragments still
     * supplies one empty fragment.
     */
    private void initViewPager(TContentPage result) {
        PagerModelFactory factory = new PagerModelFactory();
        factory.addCommonFragment(initNoticeFragments(result.getItems()));
        noticeAdapter = new SimplePagerAdapter(getSupportFragmentManager(), factory);
        pager.setAdapter(noticeAdapter);
        indicator.setViewPager(pager);
        noticeAdapter.notifyDataSetChanged();
        if (result.getItems().size() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepends the page of messages that came before the oldest one shown. For example, with a
     * page size of 20 and 15 rows shown it returns early, while with 20 rows it queries up to 20
     * messages older than the first row's timestamp.
     */
    private void loadOldMessages() {
        if (isLoadingMessages.get())
            return;
        if (adapter.getCount() < page.getPageSize()) {
            // 消息数量不到一页就不用加载了
            return;
        }
        isLoadingMessages.set(true);
        // The oldest loaded message's timestamp is the upper bound for the query, so pages follow
        // one another without re-fetching shown rows.
        AVIMTypedMessage firstMsg = groupChatService.getfirstMessage(adapter);
        long time = firstMsg.getTimestamp();

        // The callback always ends the list's loading state and releases the guard, even when the
        // query failed.
        conversation.queryMessages(null, time, page.getPageSize(), new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                if (filterException(e)) {
                    List<AVIMTypedMessage> typedMessages = filterMessages(list);
                    if (typedMessages.size() == 0) {
                        ToastUtils.show(getApplicationContext(), "没有更早的消息了");
                        listView.setEnableLoad(false);
                    } else {
                        List<SimpleItemEntity> newMessages = new ArrayList<SimpleItemEntity>();
                        newMessages.addAll(groupChatService.getGroupMsgs(typedMessages));
                        newMessages.addAll(adapter.getList());
                        adapter.setList(newMessages);

                        groupChatService.updateListTimeData(adapter.getList());
                        adapter.notifyDataSetChanged();

                        // Keeps the user near where they were: after 20 older messages are
                        // prepended, selection 19 is the last new row, just above the previous
                        // top.
                        listView.setSelection(typedMessages.size() - 1);
                    }
                }
                listView.setOnLoadComplete();
                isLoadingMessages.set(false);
            }
        });
    }

    /**
     * Loads the newest page once; on success it fills the adapter, scrolls to the bottom and marks
     * the conversation as read through updateUnread.
     */
    private void loadMessagesWhenInit() {
        if (isLoadingMessages.get())
            return;
        isLoadingMessages.set(true);
        conversation.queryMessages(page.getPageSize(), new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                if (filterException(e)) {
                    List<AVIMTypedMessage> typedMessages = filterMessages(list);
                    adapter.addList(groupChatService.getGroupMsgs(typedMessages));
                    groupChatService.updateListTimeData(adapter.getList());
                    adapter.notifyDataSetChanged();
                    scrollToLast();
                    updateUnread();
                }
                isLoadingMessages.set(false);
            }
        });
    }

    /**
     * Rewrites the stats file after the first page loads: the preview becomes the newest message,
     * the unread count is reset and lastAt is cleared.
     */
    private void updateUnread() {

        ConversationStats conversationStats = AppUtils.readObjectFromFile(getApplicationContext(),
                session.getUserId() + conversationId, ConversationStats.class);
        if (conversationStats == null)
            conversationStats = new ConversationStats();

        AVIMTypedMessage latestMsg = groupChatService.getLastMessage(adapter);
        if (latestMsg instanceof AVIMTextMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMTextMessage) latestMsg).getAttrs(),
                    ((AVIMTextMessage) latestMsg).getText()));
        } else if (latestMsg instanceof AVIMAudioMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMAudioMessage) latestMsg).getAttrs(), "[语音]"));
        } else if (latestMsg instanceof AVIMImageMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMImageMessage) latestMsg).getAttrs(), "[图片]"));
        }

        conversationStats.resetUnreadCount();
        conversationStats.setLastAt("");
        AppUtils.saveObjectToFile(getApplicationContext(), conversationStats, session.getUserId() + conversationId);
    }

    /**
     * Builds a preview as the sender name from the message attributes, a full-width colon, and the
     * content, so name X with text "hi" gives "X：hi".
     */
    private String getAVIMPreview(Map<String, Object> map, String content) {
        return map.get("name") + "：" + content;
    }

    /**
     * Scrolls to the last row, so after loading or a send the newest message is in view.
     */
    private void scrollToLast() {
        listView.smoothScrollToPosition(listView.getCount() - 1);
    }

    /**
     * Keeps only typed messages, because the adapter and the handler work with AVIMTypedMessage
     * only.
     */
    private List<AVIMTypedMessage> filterMessages(List<AVIMMessage> list) {
        List<AVIMTypedMessage> typedMessages = new ArrayList<AVIMTypedMessage>();
        for (AVIMMessage message : list) {
            if (message instanceof AVIMTypedMessage) {
                typedMessages.add((AVIMTypedMessage) message);
            }
        }

        return typedMessages;
    }

    /**
     * One fragment per notice, or one empty fragment when there are none. The first notice's date
     * is compared with the stored timestamp, and a new value opens the notice panel once and is
     * saved so the same notice does not reopen it.
     */
    private List<? extends Fragment> initNoticeFragments(List<TContent> tNoticeResult) {
        ArrayList<Fragment> noticeFragments = new ArrayList<Fragment>();
        if (tNoticeResult.isEmpty()) {
            noticeFragments.add(GroupNoticeFragment_.builder().build());
        } else {
            for (TContent curNotice : tNoticeResult) {
                noticeFragments.add(GroupNoticeFragment_.builder().tContent(curNotice).build());
            }
            ConversationStats conversationStats = AppUtils.readObjectFromFile(getApplicationContext(),
                    session.getUserId() + conversationId, ConversationStats.class);
            if (conversationStats == null) {
                conversationStats = new ConversationStats();
            }
            // A missing date counts as 0, so a notice without a date still compares against a
            // stored value.
            long latestTimestamp = NumUtils.defaultLong(tNoticeResult.get(0).getDate(), 0L);
            if (conversationStats.getLatestNoticeTimeStamp() != latestTimestamp) {
                // 显示公告内容
                toggleGroupNotice();
                conversationStats.setLatestNoticeTimeStamp(latestTimestamp);
                AppUtils.saveObjectToFile(getApplicationContext(), conversationStats, session.getUserId() + conversationId);
            }
        }
        return noticeFragments;
    }

    @AfterTextChange(R.id.edit_text)
    void afterEditTextChange() {
        // 输入内容改变,检测 内容是否为空, 进而决定更新右侧按钮的样式
        if (editText.getText().toString().isEmpty()) {
            toggleRightButtonToOption();
        } else {
            toggleRightButtonToSend();
        }
    }

    /**
     * The count argument is the number of characters inserted; when exactly one is typed and it is
     * "@", the member picker opens for a result.
     */
    @TextChange(R.id.edit_text)
    void editTextChange(CharSequence charSequence, TextView textView, int before, int start, int count) {
        if (count == 1) {
            try {
                // cursorPos was taken before the change, so this range covers the inserted
                // character; a position outside the text throws IndexOutOfBoundsException, which
                // is caught and ignored.
                CharSequence c = charSequence.subSequence(cursorPos, cursorPos + count);
                if (c.toString().equalsIgnoreCase("@")) {
                    GroupMembersActivity_.intent(this).tConversation(tConversation).convId(conversationId)
                            .blPickMember(true).startForResult(PICK_MEMBER_REQUEST_CODE);
                }
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }

    /**
     * The picked member's text and a space are appended at the end of the input, not at the
     * cursor.
     */
    @OnActivityResult(PICK_MEMBER_REQUEST_CODE)
    void onMemberResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String selectedContent = data.getStringExtra("member");
            selectedContent = selectedContent + " ";
            // This change goes through the text watchers too, so the right button switches to
            // send.
            editText.append(selectedContent);
        }
    }

    /**
     * Saves the cursor position and the old text just before each change; editTextChange reads the
     * cursor position.
     */
    @BeforeTextChange(R.id.edit_text)
    void beforeEditTextChange(TextView _editText, CharSequence charSequence, int start, int count, int after) {
        cursorPos = _editText.getSelectionEnd();
        inputAfterText = charSequence.toString();
    }

    /**
     * 右侧选项
     *
     * @param v
     */
    @Click(R.id.option_btn)
    void optionalClick(View v) {
        // Toggles between audio input and text input, and emoji mode counts as text here. The
        // keyboard show or hide is posted so it runs after the layout change.
        optionView.dismiss();
        if (inputState == InputState.text || inputState == InputState.emoji) {
            inputState = InputState.audio;
            layout_input.setVisibility(View.GONE);
            btn_record.setVisibility(View.VISIBLE);
            optionBtn.setImageResource(R.drawable.friends_bt_keyboard);
            toggleRightButtonToOption();
            emojiView.setVisibility(View.GONE);
            emojiView.post(new Runnable() {
                @Override
                public void run() {
                    btn_expression.setImageResource(R.drawable.friends_bt_expression);
                    DeviceUtil.hideIME(getApplicationContext(), editText);
                }
            });
        } else if (inputState == InputState.audio) {
            inputState = InputState.text;
            layout_input.setVisibility(View.VISIBLE);
            btn_record.setVisibility(View.GONE);
            if (editText.getText().toString().isEmpty()) {
                toggleRightButtonToOption();
            } else {
                toggleRightButtonToSend();
            }
            optionBtn.setImageResource(R.drawable.friends_bt_recording);
            editText.requestFocus();
            emojiView.setVisibility(View.GONE);
            emojiView.post(new Runnable() {
                @Override
                public void run() {
                    btn_expression.setImageResource(R.drawable.friends_bt_expression);
                    DeviceUtil.showIME(getApplicationContext(), editText);
                }
            });
        }
    }

    /**
     * 将右侧按钮变为 添加选项状态
     */
    private void toggleRightButtonToOption() {
        rightButtonOptionState = RightButtonOptionState.OPTION;
        rightOptionBtn.setText("");
        rightOptionBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.friends_bt_option, 0, 0);
        rightOptionBtn.setBackgroundResource(R.drawable.transparent);
    }

    /**
     * 将右侧按钮变为 发送状态
     */
    private void toggleRightButtonToSend() {
        rightOptionBtn.setText(R.string.action_send);
        rightOptionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightOptionBtn.setBackgroundResource(R.drawable.friends_bt_send_tab);
        rightButtonOptionState = RightButtonOptionState.SEND;
    }

    /**
     * 处理编辑text被点击
     *
     * @param event
     * @return
     */
    @Touch(R.id.edit_text)
    boolean editInputTouch(MotionEvent event) {
        // A touch on the field returns to text mode; hiding the emoji grid and the option panel is
        // delayed by 50 ms, after the field takes focus.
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
            }, 50);

        }
        // False lets the edit text handle the touch as usual, placing the cursor and opening the
        // keyboard.
        return false;
    }

    /**
     * Press starts a recording and shows the overlay; release or cancel stops it. The send itself
     * happens later in onStateChanged when the Recorder goes idle, and only if blSendAudio is
     * still true.
     */
    @Touch
    boolean btn_record(MotionEvent event) {
        // 录音完成, 发送
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            time = System.currentTimeMillis();
            blSendAudio = true;
            showRecordCounter(true);
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Whole seconds held, rounded down, so an 800 ms press gives 0 and is dropped as too
            // short, while 1200 ms gives 1 and is sent.
            int seconds = (int) (Math.abs(System.currentTimeMillis() - time) / 1000);
            if (seconds < 1) {
                blSendAudio = false;
                toastTooShort();
            }
            // Called for short presses too, so the recorder is always stopped; blSendAudio decides
            // whether anything is sent.
            stopRecordingAndSend();
        }
        return false;
    }

    /**
     * Stops the timer loop and the recorder; the overlay is hidden here only when sending, because
     * for a short press toastTooShort hides it after showing its notice.
     */
    private void stopRecordingAndSend() {
        mStopUiUpdate = true;
        if (blSendAudio) {
            showRecordCounter(false);
        }
        mRecorder.stop();
    }

    /**
     * Refuses to record without an SD card or free space and hides the overlay in those cases;
     * otherwise it pauses other music, picks the AMR format and starts a recording named after the
     * current time.
     */
    private void startRecording() {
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
            // AMR_WB when isHighQuality is set, AMR_NB otherwise.
            int outputfileformat = isHighQuality ? MediaRecorder.OutputFormat.AMR_WB
                    : MediaRecorder.OutputFormat.AMR_NB;

            mRecorder.startRecording(outputfileformat, String.valueOf(System.currentTimeMillis()), FILE_EXTENSION_AMR,
                    isHighQuality, mMaxFileSize);
            // A file size limit is given to the calculator only when mMaxFileSize is not -1.
            if (mMaxFileSize != -1) {
                mRemainingTimeCalculator.setFileSizeLimit(mRecorder.sampleFile(), mMaxFileSize);
            }
        }
    }

    private void showToast(int id) {
        ToastUtils.show(getApplicationContext(), id);
    }

    //update remining time
    private void updateTimerView() {
        // Remaining time is the limit minus progress; for example, progress 52 leaves 8, which is
        // under 10, so the countdown is shown, while progress 40 leaves 20 and the counter stays
        // hidden.
        long progress = mRecorder.progress();
        long remaining = (MAX_DURATION - progress);
        if(remaining < 10){
            tv_record_counter.setVisibility(View.VISIBLE);
            tv_record_counter.setText(getResources().getString(R.string.record_counter, remaining));
        }else{
            tv_record_counter.setVisibility(View.INVISIBLE);
        }

        // At or past the limit the recording is stopped and, if still wanted, sent; otherwise the
        // check runs again in 500 ms.
        if (progress >= MAX_DURATION) {
            stopRecordingAndSend();
        } else {
            mHandler.postDelayed(mUpdateTimer, 500);
        }
    }

    /**
     * Stops the timer loop, shows the too-short image and text, and hides the overlay 500 ms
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
        }, 500);
    }

    /**
     * Broadcasts a pause command to the music service so other playback does not run during the
     * recording.
     */
    private void stopAudioPlayback() {
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        sendBroadcast(intent);
    }

    /**
     * Showing starts the record animation and sets the hold text; hiding stops the animation only
     * if the current drawable is still an AnimationDrawable, which it is not after toastTooShort
     * has replaced it.
     */
    private void showRecordCounter(boolean show) {
        if (show) {
            iv_record.setImageResource(R.drawable.msc_chat_record_animation);
            record_layout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_record.getDrawable();
            animationDrawable.start();
            btn_record.setText(R.string.action_release_send);
        } else {
            record_layout.setVisibility(View.INVISIBLE);
            Drawable pic = iv_record.getDrawable();

            if (pic instanceof AnimationDrawable) {
                ((AnimationDrawable) pic).stop();
            }

            btn_record.setText(R.string.action_press_say);
        }
    }


    /**
     * Always returns to the text field. From audio or text it hides the keyboard and shows the
     * emoji grid after 50 ms; from emoji it shows the keyboard and hides the grid.
     */
    @Click
    void btn_expression() {
        // 切换显示笑脸
        btn_record.setVisibility(View.GONE);
        layout_input.setVisibility(View.VISIBLE);
        editText.requestFocus();
        optionBtn.setImageResource(R.drawable.friends_bt_recording);
        if (editText.getText().length() == 0) {
            toggleRightButtonToOption();
        } else {
            toggleRightButtonToSend();
        }

        // The three branches mirror each other: entering emoji mode hides the keyboard first so it
        // does not overlap the grid, and leaving emoji mode shows it again.
        if (inputState == InputState.audio) {
            DeviceUtil.hideIME(getApplicationContext(), editText);
            optionView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    emojiView.setVisibility(View.VISIBLE);
                    btn_expression.setImageResource(R.drawable.friends_bt_gray_keyboard);
                    optionView.dismiss();
                }
            }, 50);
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
            }, 50);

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
            }, 50);
            inputState = InputState.emoji;
        }

    }

    /**
     * 处理选项栏内项目点击
     */
    private void initOption() {
        // The camera button calls doCamera and closes the panel; the picture button opens the
        // album picker for a result handled by onResult.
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
                optionView.dismiss();
                ImageAlbumsActivity_.intent(GroupChatActivity.this).startForResult(PICK_ALBUM_REQUEST_CODE);
            }
        });
    }

    /**
     * Each selected path is sent as its own image message, in list order.
     */
    @OnActivityResult(PICK_ALBUM_REQUEST_CODE)
    void onResult(int resultCode, Intent data) {
        //选择本地图片
        if (resultCode == RESULT_OK) {
            ArrayList<String> filePathList = data.getStringArrayListExtra("key_path_list");
            for (String path : filePathList) {
                File file = new File(path);
                sendImage(file);
            }
        }
    }

    @Click(R.id.send_btn)
    void sendClick() {
        // The button's meaning follows rightButtonOptionState, which afterEditTextChange keeps in
        // step with whether the input is empty.
        if (rightButtonOptionState == RightButtonOptionState.SEND) {
            sendText();
        } else {
            showOptionPannel();
        }
    }


    /**
     * 发送文本消息
     */
    public void sendText() {
        // Builds a text message with the sender name and avatar in its attributes, updates the
        // stored preview, shows it as pending, clears the input and sends it; after AVIM confirms,
        // the message id and text are also posted to tChatService.
        if (preCheck()) {
            final AVIMTextMessage message = new AVIMTextMessage();
            message.setText(editText.getText().toString());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", getRole());
            map.put("avatarUrl", getAvatarUrl());
            message.setAttrs(map);

            // The local timestamp is set before sending so the pending row can be placed in time
            // right away.
            message.setTimestamp(System.currentTimeMillis());

            // 更新 convsatation lastText
            updateConversationLatestPreview(getRole() + "：" + message.getText());

            // SelfIMView_ renders the row as an outgoing message; ChatHandler uses OtherIMView_
            // for received ones.
            final SimpleItemEntity<AVIMTypedMessage> entity = ItemEntityCreator.create(message).setModelView(
                    SelfIMView_.class);
            editText.setText("");
            addMsgToList(entity);
            // On error the entry stays in sendWaitList with status 2, which keeps the back-press
            // confirmation active and leaves the entry to the retry path in onEvent(Bundle).
            conversation.sendMessage(message, new AVIMConversationCallback() {

                @Override
                public void done(AVIMException e) {
                    if (e != null) {
                        entity.setStatus(2);
                        adapter.notifyDataSetChanged();
                    } else {
                        sendWaitList.remove(entity);
                        entity.setStatus(0);
                        groupChatService.updateListTimeData(adapter.getList());
                        adapter.notifyDataSetChanged();

                        finishSend();

                        // The message id exists only after a successful send, which is why this
                        // report to tChatService is built inside the success branch.
                        TCMsg tcMsg = new TCMsg();
                        tcMsg.setBody(message.getText());
                        tcMsg.setId(message.getMessageId());
                        tcMsg.setType(TFileType.TEXT);
                        tChatService.sendMsg(conversationId, tcMsg, new Callback<TCMsg>() {

                            @Override
                            public void onComplete(TCMsg result) {
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Blocks sending when the loaded profile is banned; while the profile is still null the check
     * passes.
     */
    private boolean preCheck() {
        boolean isOk = true;
        // user may still be loading; getRole() falls back to the session user
        if (user != null && user.getStat().isBan()) {
            ToastUtils.show(getApplicationContext(), "您已被禁言，如有疑问请私信群组负责人");
            isOk = false;
        }
        return isOk;
    }

    /**
     * Uses the conversation profile's avatar once loaded, otherwise the session user's.
     */
    private String getAvatarUrl() {
        return user == null ?session.getUser().getAvatarUrl():user.getAvatarUrl();
    }

    /**
     * Sets user to the session user if it is still null, then returns the name, with the title in
     * parentheses when one is set: name X with title Y gives "X(Y)".
     */
    private String getRole() {
        if(user == null){
            user = session.getUser();
        }
        return StringUtils.isEmpty(user.getTitle()) ? user.getName() : user.getName() + "(" + user.getTitle() + ")";
    }


    /**
     * Clears the input and scrolls to the newest row after a confirmed send.
     */
    public void finishSend() {
        editText.setText(null);
        scrollToLast();
    }

    /**
     * 显示选项
     */
    private void showOptionPannel() {
        // Hides the keyboard first, then after 50 ms hides the emoji grid and shows the option
        // panel, so the two do not overlap.
        DeviceUtil.hideIME(getApplicationContext(), editText);
        optionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiView.setVisibility(View.GONE);
                optionView.show();
            }
        }, 50);
    }

    /**
     * Inserts the emoji as a span at the cursor, sized to the text size of the input.
     */
    @Override
    public void onCorpusSelected(Emoji emoji) {
        String before = editText.getText().toString();
        // StringUtils.count is measured on the text before the insert, so one emoji can still be
        // added at 499.
        if (StringUtils.count(before) < MAX_TEXT_LENGTH_LIMIT) {
            SpannableString spannableString = EmojiConversionUtil.getInstace(getApplicationContext()).addFace(
                    getApplicationContext(), emoji.getId(), emoji.getCharacter(), (int) editText.getTextSize());
            editText.getText().insert(editText.getSelectionStart(), spannableString);
        }

    }

    /**
     * Sends a synthetic delete key down to the input, so deleting from the emoji grid behaves like
     * backspace, including on emoji spans.
     */
    @Override
    public void onCorpusDeleted() {
        KeyEvent keyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onTextEmojiSelected(String character) {
        editText.getText().insert(editText.getSelectionStart(), character);
    }

    /**
     * Acts on the move to idle based on the previous state: leaving playback unchecks every row,
     * and leaving recording sends the audio if blSendAudio is still set. Entering recording starts
     * the timer loop.
     */
    @Override
    public void onStateChanged(int state) {
        if (state == Recorder.RECORDING_STATE) {
            updateTimerView();
        } else if (state == Recorder.IDLE_STATE) {
            if (mState == Recorder.PLAYING_STATE) {
                //停止播放
                List<SimpleItemEntity> simpleItemEntities = adapter.getList();
                for (SimpleItemEntity simpleItemEntity : simpleItemEntities){
                    simpleItemEntity.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            } else if (mState == Recorder.RECORDING_STATE) {
                //发送音频
                if (blSendAudio) {
                    sendAudio();
                }
            }
        }
        // Updated last so that the checks above see the state being left.
        mState = state;
    }

    @Override
    public void onError(int error) {

    }

    /**
     * Wraps the recorded file in an audio message with name, avatar and rounded duration
     * attributes, shows it as pending and sends it; success also reports the file URL to
     * tChatService.
     */
    private void sendAudio() {
        if (preCheck()) {
            try {
                final AVIMAudioMessage message = new AVIMAudioMessage(mRecorder.sampleFile());
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", getRole());
                map.put("avatarUrl", getAvatarUrl());
                // Duration is rounded and stored as a string, so 3.6 becomes "4".
                map.put("duration", String.valueOf(Math.round(message.getDuration())));
                message.setAttrs(map);
                message.setTimestamp(System.currentTimeMillis());

                // 更新 convsatation lastText
                updateConversationLatestPreview(getRole() + "：[语音]");

                final SimpleItemEntity<AVIMTypedMessage> entity = ItemEntityCreator.create(message).setModelView(
                        SelfIMView_.class);
                addMsgToList(entity);
                conversation.sendMessage(message, new AVIMConversationCallback() {

                    @Override
                    public void done(AVIMException e) {
                        if (e != null) {
                            entity.setStatus(2);
                            adapter.notifyDataSetChanged();
                        } else {
                            sendWaitList.remove(entity);
                            entity.setStatus(0);
                            groupChatService.updateListTimeData(adapter.getList());
                            adapter.notifyDataSetChanged();

                            finishSend();

                            TCMsg tcMsg = new TCMsg();
                            tcMsg.setBody(message.getFileUrl());
                            tcMsg.setId(message.getMessageId());
                            tcMsg.setType(TFileType.AUDIO);
                            tChatService.sendMsg(conversationId, tcMsg, new Callback<TCMsg>() {

                                @Override
                                public void onComplete(TCMsg result) {
                                }
                            });
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(getApplicationContext(), "语音发送失败");
            }
        }
    }

    /**
     * Read-modify-write of this conversation's stats file, setting only the preview and keeping
     * unread counts and other fields.
     */
    private void updateConversationLatestPreview(String content) {
        ConversationStats conversationStats = AppUtils.readObjectFromFile(getApplicationContext(),
                session.getUserId() + conversationId, ConversationStats.class);
        if (conversationStats == null)
            conversationStats = new ConversationStats();

        conversationStats.setLatestPreview(content);

        AppUtils.saveObjectToFile(getApplicationContext(), conversationStats, session.getUserId() + conversationId);
    }

    /**
     * Same flow as sendAudio for an image file; an IOException while building the message shows a
     * failure toast and nothing is added to the list.
     */
    private void sendImage(File file) {

        if (preCheck()) {

            try {
                final AVIMImageMessage message = new AVIMImageMessage(file);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", getRole());
                // The avatar comes from the session user directly, not from getAvatarUrl.
                map.put("avatarUrl", session.getUser().getAvatarUrl());
                message.setAttrs(map);
                message.setTimestamp(System.currentTimeMillis());
                // 更新 convsatation lastText
                updateConversationLatestPreview(getRole() + "：[图片]");

                final SimpleItemEntity<AVIMTypedMessage> entity = ItemEntityCreator.create(message).setModelView(
                        SelfIMView_.class);
                addMsgToList(entity);
                conversation.sendMessage(message, new AVIMConversationCallback() {

                    @Override
                    public void done(AVIMException e) {
                        if (e != null) {
                            entity.setStatus(2);
                            adapter.notifyDataSetChanged();
                        } else {
                            sendWaitList.remove(entity);
                            entity.setStatus(0);
                            groupChatService.updateListTimeData(adapter.getList());
                            adapter.notifyDataSetChanged();
                            finishSend();

                            TCMsg tcMsg = new TCMsg();
                            tcMsg.setBody(message.getFileUrl());
                            tcMsg.setId(message.getMessageId());
                            tcMsg.setType(TFileType.IMAGE);
                            tChatService.sendMsg(conversationId, tcMsg, new Callback<TCMsg>() {

                                @Override
                                public void onComplete(TCMsg result) {
                                }
                            });
                        }
                    }
                });
            } catch (IOException e1) {
                e1.printStackTrace();
                ToastUtils.show(getApplicationContext(), "图片发送失败");
            }
        }

    }

    public boolean checkWaitingMsgNum() {
        return true;
    }

    /**
     * Image callback; the file is sent the same way as a picked album image.
     */
    @Override
    public void onReturnBitmap(String uri, ImageView iv, Bitmap bitmap, File file) {
        sendImage(file);
    }

    /**
     * Receives live typed messages. Messages for the open conversation are appended as incoming
     * rows and cached without raising unread; messages for other conversations only update the
     * cache and raise unread.
     */
    public class ChatHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {

        @Override
        public void onMessage(final AVIMTypedMessage message, AVIMConversation _conversation, AVIMClient client) {
            // Compares against the AVIM conversation set in initDataByConversationId, so a message
            // arriving before that lookup reaches a null conversation.
            if (_conversation.getConversationId().equals(conversation.getConversationId())) {
                adapter.addItem(ItemEntityCreator.create(message).setModelView(OtherIMView_.class));
                adapter.notifyDataSetChanged();
                updateConversationCache(true, message);

                if (message instanceof AVIMTextMessage) {
                    Map<String, Object> attrs = ((AVIMTextMessage) message).getAttrs();
                    // An integer _t attribute on a text message drives control actions: 2 sets the
                    // local user's ban flag, 3 clears it, and 4 shows a toast, broadcasts a
                    // group-list refresh and closes the screen.
                    if (attrs.get("_t") instanceof Integer) {
                        Integer messageType = (Integer) attrs.get("_t");
                        if (user == null) {
                            user = session.getUser();
                        }
                        if (messageType == 2) {
                            user.getStat().setBan(true);
                        } else if (messageType == 3) {
                            user.getStat().setBan(false);
                        } else if (messageType == 4) {
                            ToastUtils.show(getApplicationContext(), "该群已被解散");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                                    new Intent("com.belnevia.msc.refreshGroupList"));
                            finish();
                        }
                    }
                }
            } else {
                updateConversationCache(false, message);
            }
        }
    }

    /**
     * Updates two stats files, the one for the message's conversation and a feed-wide one keyed by
     * the user id alone; for user 42 and conversation c1 the keys are "42c1" and "42".
     */
    private void updateConversationCache(boolean blCurrentConv, AVIMTypedMessage message) {
        ConversationStats conversationStats = AppUtils.readObjectFromFile(getApplicationContext(),
                session.getUserId() + message.getConversationId(), ConversationStats.class);
        // The feed file keeps the latest preview and unread total across all conversations,
        // together with the id of the conversation that last updated it.
        ConversationStats feedStats = AppUtils.readObjectFromFile(getApplicationContext(),
                String.valueOf(session.getUserId()), ConversationStats.class);

        if (conversationStats == null)
            conversationStats = new ConversationStats();

        if (feedStats == null)
            feedStats = new ConversationStats();

        updateLatestMessage(blCurrentConv, message, feedStats);
        updateLatestMessage(blCurrentConv, message, conversationStats);

        if (message instanceof AVIMTextMessage) {
            Map<String, Object> attrs = ((AVIMTextMessage) message).getAttrs();
            if (attrs.get("_t") instanceof Integer) {
                Integer messageType = (Integer) attrs.get("_t");
                // For a _t value of 4 on the conversation the feed last recorded, the feed preview
                // is replaced with the group hint string; the comparison uses the id saved before
                // the line below overwrites it.
                if (messageType == 4 && message.getConversationId().equals(feedStats.getConversationId())) {
                    feedStats.setLatestPreview(getString(R.string.text_group_hint));
                }
            }
        }
        // After the check above the feed points at this message's conversation, so the next
        // message compares against it.
        feedStats.setConversationId(message.getConversationId());

        AppUtils.saveObjectToFile(getApplicationContext(), conversationStats, session.getUserId()
                + message.getConversationId());
        AppUtils.saveObjectToFile(getApplicationContext(), feedStats, String.valueOf(session.getUserId()));
    }

    /**
     * Raises unread only for messages outside the open conversation, and sets the preview from
     * text or from the voice or image placeholder; other message types leave the preview
     * unchanged.
     */
    private void updateLatestMessage(boolean blCurrentConv, AVIMTypedMessage message, ConversationStats conversationStats) {
        if (!blCurrentConv) {
            conversationStats.increaseUnreadCount();
        }

        if (message instanceof AVIMTextMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMTextMessage) message).getAttrs(),
                    ((AVIMTextMessage) message).getText()));
        } else if (message instanceof AVIMAudioMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMAudioMessage) message).getAttrs(), "[语音]"));
        } else if (message instanceof AVIMImageMessage) {
            conversationStats.setLatestPreview(getAVIMPreview(((AVIMImageMessage) message).getAttrs(), "[图片]"));
        }
    }

    /**
     * States of send_btn: OPTION shows the option icon and opens the panel, SEND shows the send
     * label and posts text.
     */
    private enum RightButtonOptionState {
        OPTION, SEND
    }

    /**
     * Input modes used by the option, emoji and edit-text handlers to decide which views and
     * keyboard state to switch to.
     */
    private enum InputState {
        text, audio, emoji
    }

    /**
     * This receiver is registered only for the information that the recorder
     * service wants to convey to the activity. So the communication is
     * essentially one-way, from service to the activity.
     */
    private class RecorderReceiver extends BroadcastReceiver {
        /**
         * Registered in onResume for the sound recorder broadcast; is_recording sets the Recorder
         * state to 1 when true and 0 when false, and error_code, checked only when is_recording is
         * absent, is passed to setError.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("is_recording")) {
                boolean isRecording = intent.getBooleanExtra("is_recording", false);
                mRecorder.setState(isRecording ? 1 : 0);
            } else if (intent.hasExtra("error_code")) {
                int error = intent.getIntExtra("error_code", 0);
                mRecorder.setError(error);
            }
        }
    }


}
