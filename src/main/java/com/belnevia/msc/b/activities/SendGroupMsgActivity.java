/*
 * Composes a group message for a part-time job, sent to the users in userIds, with text and emoji
 * input. afterViews fills the header from the extras. Touching the editor or the expression button
 * switches between the keyboard and the emoji panel, and inputState records which one is active.
 * send_btn checks the length and then resends an existing message (sendAgain with msgId) when
 * blResend is true, or sends a new one (sendMsg with userIds, days and parttimeId). On success it
 * broadcasts the refresh action and closes.
 */
package com.belnevia.msc.b.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.message.ChatEditText;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.widget.emoji.Emoji;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.emoji.EmojiLayout;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_send_group_msg)
public class SendGroupMsgActivity extends BaseActivity implements EmojiLayout.OnCorpusSelectedListener {

    @ViewById(R.id.edit_text)
    ChatEditText editText;

    @ViewById(R.id.emoji_view)
    EmojiLayout emojiView;

    @ViewById
    ImageView btn_expression;

    @ViewById
    TextView tvTitle;

    @ViewById
    TextView tvStudents;

    @ViewById
    TextView tvCount;

    @ViewById(R.id.send_btn)
    TextView rightOptionBtn;

    @Inject
    TGroupMsgService.AsyncIface groupMsgService;

    @Extra
    String parttimeTitle;

    @Extra
    long parttimeId;

    @Extra
    ArrayList<Long> userIds;

    @Extra
    ArrayList<Long> days;

    @Extra
    long msgId;

    @Extra
    String users;

    @Extra
    String titleName;

    @Extra
    boolean blResend;

    /**
     * Records which input is active so btn_expression knows which way to toggle; it starts as
     * text.
     */
    private enum InputState {
        text, emoji
    }

    private InputState inputState = InputState.text;
    /**
     * Used by two measures: StringUtils.count when inserting emoji, and the editor's raw length
     * when sending.
     */
    private static final int MAX_TEXT_LENGTH_LIMIT = 500;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitleName(titleName);
    }

    @Override
    public void onCorpusSelected(Emoji emoji) {
        String content = editText.getText().toString();
        // An emoji is inserted only while the count is below 500. It goes in at the cursor as a
        // span sized to the editor's text size.
        if (StringUtils.count(content) < MAX_TEXT_LENGTH_LIMIT) {
            SpannableString spannableString = EmojiConversionUtil.getInstace(getApplicationContext())
                    .addFace(getApplicationContext(), emoji.getId(), emoji.getCharacter(),
                            (int) editText.getTextSize());
            editText.getText().insert(editText.getSelectionStart(), spannableString);
        }
    }

    @Override
    public void onCorpusDeleted() {
        // Sends a synthetic soft-keyboard delete key press so the editor removes what lies before
        // the cursor, as the keyboard's backspace would.
        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onTextEmojiSelected(String text) {
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    @AfterViews
    void afterViews() {
        emojiView.setOnCorpusSelectedListener(this);
        tvTitle.setText(parttimeTitle);
        tvStudents.setText(users);
        // userIds must be supplied as an extra; the count shown is its size.
        tvCount.setText("群发人数 " + userIds.size());
    }

    @Touch(R.id.edit_text)
    boolean editInputTouch(MotionEvent event) {
        // On touch-down the editor takes over: the state returns to text and the emoji panel is
        // hidden 50 ms later. Returning false lets the editor still handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputState = InputState.text;
            editText.requestFocus();
            btn_expression.setImageResource(R.drawable.friends_bt_expression);
            emojiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.GONE);
                }
            }, 50L);
        }

        return false;
    }

    @Click
    void btn_expression() {
        editText.requestFocus();
        // In emoji state this shows the keyboard and hides the panel; otherwise it hides the
        // keyboard and shows the panel. In both cases the panel and icon change 50 ms later and
        // the state flips at once.
        if (inputState == InputState.emoji) {
            DeviceUtil.showIME(getApplicationContext(), editText);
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
            emojiView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiView.setVisibility(View.VISIBLE);
                    btn_expression.setImageResource(R.drawable.friends_bt_gray_keyboard);
                }
            }, 50L);

            inputState = InputState.emoji;
        }
    }

    @Click
    void send_btn() {
        // For example, 501 characters give the max-length toast and an empty field gives the input
        // prompt; only 1 to 500 characters are sent.
        if (editText.length() > MAX_TEXT_LENGTH_LIMIT) {
            ToastUtils.show(this, getString(R.string.chat_max_length_toast));
        } else if (editText.length() == 0) {
            ToastUtils.show(this, R.string.please_input_content);
        } else {
            String content = editText.getText().toString();
            // The field is not cleared. No onError is overridden here, so a failure leaves the
            // screen open with the typed text kept.

            if (blResend) {
                // A resend needs only msgId and the new content, and closes just this activity on
                // success.
                groupMsgService.sendAgain(msgId, content, new com.belnevia.msc.core.client.Callback<Void>() {
                    @Override
                    public void onComplete(Void aVoid) {
                        // Tells local listeners of this action to reload their group-message data.
                        LocalBroadcastManager.getInstance(SendGroupMsgActivity.this).sendBroadcast(new Intent("com.belnevia.msc.action.refreshGroupMsg"));
                        finish();
                    }

                });
            } else {
                // A new send targets the chosen users and days for this part-time job; on success
                // finishAffinity closes this activity and those below it sharing its affinity.
                groupMsgService.sendMsg(userIds, TBiz.PARTTIME, parttimeId, content, 0l, days, new com.belnevia.msc.core.client.Callback<Void>() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onComplete(Void aVoid) {
                        LocalBroadcastManager.getInstance(SendGroupMsgActivity.this).sendBroadcast(new Intent("com.belnevia.msc.action.refreshGroupMsg"));
                        SendGroupMsgActivity.this.finishAffinity();
                    }

                });
            }


        }
    }

}
