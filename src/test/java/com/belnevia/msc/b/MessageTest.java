package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.activities.ChatActivity;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.activities.PostTwitterActivity;
import com.belnevia.msc.b.activities.PostTwitterActivity_;
import com.belnevia.msc.b.activities.PrivateMsgActivity_;
import com.belnevia.msc.b.activities.TweetDetailActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.activities.WithMeActivity_;
import com.belnevia.msc.b.soundrecorder.Recorder;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.type.TBiz;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import pl.droidsonroids.gif.GifDrawable;

public class MessageTest extends AppTestBase {

    /**
     * Joins the rendered texts of every row of a list, one row per line. The assertions then look
     * for '|'-separated fragments within a row, or use startsWith to check which row comes first.
     */
    static String rowTexts(View list) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(list)) sb.append(shown(r)).append('\n');
        return sb.toString();
    }

    /**
     * Waits until the list view exists before reading it, since rowTexts on a missing list would
     * fail. The system conversation's row serves as the sign that the server's conversations have
     * loaded.
     */
    static BLaunchActivity_ msgTab() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_msg);
        waitUntil("conversations", () -> main.findViewById(R.id.listview) != null
                && rowTexts(main.findViewById(R.id.listview)).contains("系统消息"));
        return main;
    }

    /**
     * Starts the chat through its deep link rather than an intent. The returned chat has at least
     * one history row, so callers can read rows at once.
     */
    static ChatActivity_ chatWith(long userId) {
        openLink("msb://msg/" + userId);
        ChatActivity_ chat = next(ChatActivity_.class);
        waitUntil("history", () -> rowsOf(chat.findViewById(R.id.list_view)).size() > 0);
        return chat;
    }

    /**
     * Types into the chat's input and presses send; it does not wait, so callers wait for the
     * toast or row they expect.
     */
    static void send(ChatActivity_ chat, String text) {
        type(chat, R.id.edit_text, text);
        click(chat, R.id.send_btn);
    }

    // Public conversations with unread counts, the footer, the tab's unread mark; long press
    // clears a conversation (not the system's); a push reloads the list; the mark clears once all is read.
    @Test
    public void messageTab() {
        BLaunchActivity_ main = msgTab();
        View list = main.findViewById(R.id.listview);
        assertTrue(rowTexts(list).startsWith("1|30分钟前|招聘助手|本周招聘小贴士"));
        assertTrue(rowTexts(list).contains("|系统消息|欢迎使用！"));
        assertTrue(rowTexts(list).contains("与我相关|大伟：周六还缺人吗？|5|私信|小雪：您好，我报名了周末餐厅服务员，请问几点到岗？|"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_msg_unread).getVisibility());

        // Takes the latest dialog before the long press so that an unchanged value afterwards
        // proves the system conversation opened no menu.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        rowWith(list, "系统消息").findViewById(R.id.layout_item).performLongClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        rowWith(list, "招聘助手").findViewById(R.id.layout_item).performLongClick();
        assertTrue(shown(dialog()).contains("清空与招聘助手的聊天记录"));
        clickText(dialog(), "确定");
        waitUntil("cleared", () -> "删除成功".equals(toastText()));
        assertFalse(rowTexts(list).contains("招聘助手"));

        // Puts a new message into the feedback conversation through the injected async service,
        // with an empty callback because only the server side matters here.
        MscGuice.getInjector().getInstance(TMsgService.AsyncIface.class)
                .sendMsg(10L, "希望增加批量邀请", 0L, new Callback<TMsg>() { });
        PushMsgBean push = new PushMsgBean();
        push.setService(2);
        // The push broadcast is resent on every check, so a broadcast that arrives before the
        // async send has landed is followed by another one once it has.
        waitUntil("reloaded on push", () -> {
            LocalBroadcastManager.getInstance(main).sendBroadcast(
                    new Intent("com.belnevia.msc.action.push").putExtra("message", push));
            return rowTexts(list).contains("意见反馈|希望增加批量邀请");
        });
        // The reload fetched the list again, and the cleared conversation still does not come
        // back.
        assertFalse(rowTexts(list).contains("招聘助手"));

        // The last unread message read through a link: the tab's next reload clears its mark.
        chatWith(2006L);
        click(main, R.id.tab_msg);
        waitUntil("the mark cleared", () -> main.findViewById(R.id.tab_msg_unread).getVisibility() != View.VISIBLE);
    }

    // The private-message inbox from the tab's footer; long press removes a conversation.
    @Test
    public void privateInbox() {
        BLaunchActivity_ main = msgTab();
        // The footer entry is clicked directly on its view, since it is part of the tab's layout
        // rather than a list row.
        main.findViewById(R.id.layout_feed_private).performClick();
        PrivateMsgActivity_ inbox = next(PrivateMsgActivity_.class);
        View list = inbox.findViewById(R.id.list_view);
        waitUntil("inbox", () -> rowsOf(list).size() == 2);
        assertTrue(screen(inbox).contains("私信"));
        assertTrue(rowTexts(list).startsWith("1|"));
        assertTrue(rowTexts(list).contains("|小雪|您好，我报名了周末餐厅服务员"));
        rowWith(list, "小明").findViewById(R.id.layout_item).performLongClick();
        assertTrue(shown(dialog()).contains("清空与小明的聊天记录"));
        clickText(dialog(), "确定");
        waitUntil("removed", () -> rowsOf(list).size() == 1);
        // Opening the inbox again through its link builds a new screen from the server, so the
        // check below shows the removal persisted rather than only leaving the old view.
        openLink("msb://pt/consult");
        PrivateMsgActivity_ again = next(PrivateMsgActivity_.class);
        waitUntil("inbox", () -> rowTexts(again.findViewById(R.id.list_view)).contains("小雪"));
        assertFalse(rowTexts(again.findViewById(R.id.list_view)).contains("小明"));
    }

    // A candidate's chat: title and job line from the server, history; over-long text stays
    // unsent, a blank one gets the server's message; copy, delete, report (once), and what was sent
    // is there when the chat is opened again.
    @Test
    public void chatWithCandidate() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        ChatActivity_ chat = chatWith(2006);
        View list = chat.findViewById(R.id.list_view);
        waitUntil("title", () -> screen(chat).contains("小雪|"));
        waitUntil("history", () -> rowTexts(list).contains("您好，我报名了周末餐厅服务员，请问几点到岗？"));
        assertTrue(screen(chat).contains("报名了：周末餐厅服务员|"));

        // Builds 501 copies of one character by replacing the NULs of a fresh char array; the
        // refusal happens before any request, so the toast is checked without waiting.
        String tooLong = new String(new char[501]).replace('\0', '字');
        send(chat, tooLong);
        assertEquals("消息内容过长，请分条发送", toastText());
        // The refused text stays in the input so the user can split it.
        assertEquals(tooLong, ((TextView) chat.findViewById(R.id.edit_text)).getText().toString());
        send(chat, "   ");
        waitUntil("server refuses", () -> "内容不能为空".equals(toastText()));
        // A blank message is sent and added as a row; when the server refuses it, that row shows
        // its retry button instead of being removed.
        assertEquals(View.VISIBLE, rowWith(list, "   ").findViewById(R.id.fail_btn).getVisibility());

        send(chat, "10点到店");
        send(chat, "明天见");
        // Waiting on the later message's progress bar lets both sends finish, because the second
        // is only checked once its spinner is gone.
        waitUntil("sent", () -> rowTexts(list).contains("明天见")
                && rowWith(list, "明天见").findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        rowWith(list, "10点到店").findViewById(R.id.container).performLongClick();
        clickText(dialog(), "复制");
        assertEquals("已复制到剪贴板", toastText());
        assertEquals("10点到店", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        rowWith(list, "10点到店").findViewById(R.id.container).performLongClick();
        clickText(dialog(), "删除");
        clickText(dialog(), "确定");
        waitUntil("deleted", () -> !rowTexts(list).contains("10点到店"));

        // The order matters: the first report is accepted, and the second, through the same menu
        // path, gets the server's already-reported message.
        for (String expected : new String[]{"举报成功，我们会尽快处理", "你已经举报过了，我们会尽快处理"}) {
            click(chat, R.id.action_go_wrapper);
            clickText(dialog(), "举报");
            clickText(dialog(), "广告信息");
            waitUntil(expected, () -> expected.equals(toastText()));
        }

        // Reopening loads history again, so the sent message is present and the deleted one is
        // absent from the server's copy.
        ChatActivity_ again = chatWith(2006);
        waitUntil("history", () -> rowTexts(again.findViewById(R.id.list_view)).contains("明天见"));
        assertFalse(rowTexts(again.findViewById(R.id.list_view)).contains("10点到店"));
    }

    // A picture from the gallery goes up to space "msg", a recording to "msg-audio"; both are
    // sent and the recording plays back.
    @Test
    public void chatPictureAndVoice() throws Exception {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        ChatActivity_ chat = chatWith(2006);
        View list = chat.findViewById(R.id.list_view);

        // A 40x30 PNG in the app's cache stands for the gallery picture; its URI is handed back
        // below as the picker's result.
        File png = new File(chat.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // With an empty input, pressing send opens the options panel that holds the picture and
        // voice buttons.
        click(chat, R.id.send_btn);
        waitUntil("options", () -> chat.findViewById(R.id.option_view).getVisibility() == View.VISIBLE);
        click(chat, R.id.picture_btn);
        // The chat asks for a picture with ACTION_GET_CONTENT and a request for result, and
        // receiveResult feeds the file's URI back through onActivityResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("picture sent", () -> rowsOf(list).stream().anyMatch(r -> r.findViewById(R.id.content_image) != null
                && r.findViewById(R.id.content_image).getVisibility() == View.VISIBLE
                && r.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE));

        // The recorder is read from the private field by reflection so that the test can write the
        // file it records into.
        Field f = ChatActivity.class.getDeclaredField("mRecorder");
        f.setAccessible(true);
        Recorder recorder = (Recorder) f.get(chat);
        // External storage is marked mounted before the touch-down that starts recording.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View record = chat.findViewById(R.id.btn_record);
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone: one second of AMR-NB 12.2k frames
        try (FileOutputStream out = new FileOutputStream(recorder.sampleFile())) {
            out.write("#!AMR\n".getBytes());
            for (int i = 0; i < 50; i++) {
                out.write(0x3C);
                out.write(new byte[31]);
            }
        }
        // Real time passes beyond a second between the touch-down and the touch-up, and the
        // touch-up event time is also set 1100 ms after the touch-down.
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil("voice sent", () -> rowTexts(list).contains("1\"|")
                && rowWith(list, "1\"|").findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);

        // Every data source reports a 1000 ms duration, so the shadow media player can prepare and
        // play the recorded clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        rowWith(list, "1\"|").findViewById(R.id.content_layout).performClick();
        // The duration icon's background becoming a GifDrawable is taken as the sign that playback
        // has started.
        waitUntil("playing", () -> rowWith(list, "1\"|").findViewById(R.id.iv_record_duration).getBackground() instanceof GifDrawable);

        ChatActivity_ again = chatWith(2006);
        waitUntil("history", () -> rowTexts(again.findViewById(R.id.list_view)).contains("1\"|"));
        assertTrue(rowsOf(again.findViewById(R.id.list_view)).stream().anyMatch(r ->
                r.findViewById(R.id.content_image) != null && r.findViewById(R.id.content_image).getVisibility() == View.VISIBLE));
    }

    // A public account's chat shows its menu (a tap opens the entry's page); the system
    // account's chat is read only.
    @Test
    public void publicAccountMenuAndSystemAccount() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        // The public account's chat starts in menu mode: two menu entries, the switch button shown
        // and the input actions hidden until the switch is pressed.
        ChatActivity_ pub = chatWith(1900);
        waitUntil("menu", () -> pub.findViewById(R.id.chat_menus).getVisibility() == View.VISIBLE
                && rowsOf(pub.findViewById(R.id.chat_menus)).size() == 2);
        assertEquals(View.VISIBLE, pub.findViewById(R.id.btn_switch).getVisibility());
        assertEquals(View.GONE, pub.findViewById(R.id.layout_chat_actions).getVisibility());
        rowWith(pub.findViewById(R.id.chat_menus), "招聘技巧").findViewById(R.id.chat_item_menu).performClick();
        // The URL is built from the test base's web root plus the entry's page path.
        assertEquals(webUrl + "/pub/html/qa/cjwt-b.html", next(WebBroswerActivity_.class).getIntent().getStringExtra("webUrl"));
        click(pub, R.id.btn_switch);
        assertEquals(View.VISIBLE, pub.findViewById(R.id.layout_chat_actions).getVisibility());

        // The system account's chat hides the whole input layout, so nothing can be typed or sent
        // there.
        ChatActivity_ sys = chatWith(8);
        waitUntil("history", () -> rowTexts(sys.findViewById(R.id.list_view)).contains("欢迎使用！"));
        assertEquals(View.GONE, sys.findViewById(R.id.chat_input_layout).getVisibility());
    }

    // "意见反馈" on the me tab opens the chat with the platform (user 10); what is sent is kept.
    @Test
    public void feedback() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_me);
        // The me tab's layout is built after the click, so the test waits for the feedback row to
        // exist before clicking it.
        waitUntil("me tab", () -> main.findViewById(R.id.rl_feedback) != null);
        main.findViewById(R.id.rl_feedback).performClick();
        ChatActivity_ chat = next(ChatActivity_.class);
        assertTrue(screen(chat).contains("意见反馈|"));
        send(chat, "希望增加批量邀请");
        View list = chat.findViewById(R.id.list_view);
        waitUntil("sent", () -> rowTexts(list).contains("希望增加批量邀请")
                && rowWith(list, "希望增加批量邀请").findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        // Opening the same conversation by link shows the feedback screen is an ordinary chat with
        // that user, holding what was sent.
        ChatActivity_ again = chatWith(10);
        waitUntil("kept", () -> rowTexts(again.findViewById(R.id.list_view)).contains("希望增加批量邀请"));
    }

    // "with me" from the tab's footer: comments on my post and jobs, newest first; a row opens
    // what was commented, the head opens a reply, which the server takes.
    @Test
    public void withMe() {
        BLaunchActivity_ main = msgTab();
        main.findViewById(R.id.layout_feed_with_me).performClick();
        WithMeActivity_ withMe = next(WithMeActivity_.class);
        View list = withMe.findViewById(R.id.list_view);
        // All five feed items are in the list, and startsWith checks which one comes first.
        waitUntil("feeds", () -> rowsOf(list).size() == 5);
        assertTrue(rowTexts(list).startsWith("大伟|南京航空航天大学|"));
        assertTrue(shown(rowsOf(list).get(0)).contains("周六还缺人吗？|本周末招聘餐厅服务员"));
        // The default passed here is true, so reading false shows that opening the screen stored
        // the unread flag as false.
        assertFalse(withMe.getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE).getBoolean("hasUnread", true));

        // Tapping a row passes through the business wrapper screen before the post's detail opens
        // with the commented post's id.
        rowsOf(list).get(0).findViewById(R.id.container).performClick();
        next(BusinessWrapperActivity_.class);
        assertEquals(4001L, next(TweetDetailActivity_.class).getIntent().getLongExtra("tweetId", 0));

        rowsOf(list).get(0).findViewById(R.id.head_layout).performClick();
        PostTwitterActivity_ reply = next(PostTwitterActivity_.class);
        assertEquals(PostTwitterActivity.OperationType.REPLY, reply.getIntent().getSerializableExtra("operationType"));
        assertEquals(TBiz.COMMENT, reply.getIntent().getSerializableExtra("tBiz"));
        assertEquals("回复 大伟：", ((TextView) reply.findViewById(R.id.edit_input)).getHint().toString());
        type(reply, R.id.edit_input, "还缺两人，欢迎报名");
        click(reply, R.id.action_go_wrapper);
        // Submitting finishes the reply screen once the server has accepted it, and the created
        // comment comes back in the result intent.
        waitUntil("replied", reply::isFinishing);
        TComment c = (TComment) shadowOf(reply).getResultIntent().getSerializableExtra("comment");
        assertEquals("还缺两人，欢迎报名", c.getContent().getBody());
    }
}
