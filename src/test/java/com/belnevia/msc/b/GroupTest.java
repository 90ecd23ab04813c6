package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.ChooseDatesActivity_;
import com.belnevia.msc.b.activities.ChoosePtActivity_;
import com.belnevia.msc.b.activities.ChooseReceiversActivity_;
import com.belnevia.msc.b.activities.GroupAnnouncementActivity_;
import com.belnevia.msc.b.activities.GroupMembersActivity_;
import com.belnevia.msc.b.activities.GroupMessagesActivity_;
import com.belnevia.msc.b.activities.GroupMsgDetailActivity_;
import com.belnevia.msc.b.activities.PublishGroupAnnouncementActivity_;
import com.belnevia.msc.b.activities.SendGroupMsgActivity_;
import com.belnevia.msc.b.groupchat.GroupChatActivity_;
import com.belnevia.msc.b.groupchat.GroupListActivity_;
import com.belnevia.msc.b.views.message.OptionView;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class GroupTest extends AppTestBase {

    /**
     * Builds every row afresh from the list's adapter and puts one line per row, with '|' after
     * each visible text. This lets a check such as contains("A|B") match two adjacent texts within
     * one row.
     */
    static String rowTexts(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(a.findViewById(R.id.list_view))) sb.append(shown(r)).append('\n');
        return sb.toString();
    }

    // A bulk notice to the students of one day of a scheduled job; the sent list shows it.
    @Test
    public void bulkNoticeToChosenDay() {
        login(MOBILE, PASSWORD);
        // next() waits for the screen that login starts and creates it, taking that intent off the
        // started queue so that later started() calls see only newer intents.
        next(BLaunchActivity_.class);
        openLink("msb://emp/groupmsg");
        GroupMessagesActivity_ msgs = next(GroupMessagesActivity_.class);
        waitUntil("empty list", () -> screen(msgs).contains("还没有群发过消息"));
        click(msgs, R.id.action_go_wrapper);
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowTexts(pts).contains("周末餐厅服务员"));
        // Rows come from adapter.getView and are not the views on screen, so the click goes to the
        // row's container view inside a freshly built row.
        View job = rowWith(pts.findViewById(R.id.list_view), "周末餐厅服务员").findViewById(R.id.container);
        // The assertion message is the row's shown text, so a failure prints what the row actually
        // displayed.
        assertTrue(shown(job), job.isEnabled() && shown(job).contains("已录用4人"));
        job.performClick();
        click(pts, R.id.action_go_wrapper);
        ChooseReceiversActivity_ rec = next(ChooseReceiversActivity_.class);
        waitUntil("students", () -> rowTexts(rec).contains("晓雨"));
        click(rec, R.id.action_go_wrapper);
        ChooseDatesActivity_ dates = next(ChooseDatesActivity_.class);
        waitUntil("days", () -> rowsOf(dates.findViewById(R.id.pickDatesView)).size() == 7);
        rowsOf(dates.findViewById(R.id.pickDatesView)).get(0).findViewById(R.id.dateContainer).performClick(); // three days ago: 小明 and 晓雨
        click(dates, R.id.btnSureUpdate);
        // Robolectric doesn't route a finished activity's result back on its own, so the dates
        // screen's result is handed to the receivers screen by hand.
        returnResult(rec, dates);
        // The receivers list counts as updated by the date result once a student outside the
        // chosen day is gone from it.
        waitUntil("day's students", () -> !rowTexts(rec).contains("婷婷"));
        // Selecting all of the remaining rows gives the count of the chosen day's students, which
        // is 2 here.
        click(rec, R.id.tvSelect);
        assertEquals("已选2人", ((TextView) rec.findViewById(R.id.tvCount)).getText().toString());
        click(rec, R.id.btnNext);
        SendGroupMsgActivity_ send = next(SendGroupMsgActivity_.class);
        assertTrue(screen(send).contains("群发人数 2"));
        type(send, R.id.edit_text, "明早八点门口集合");
        click(send, R.id.send_btn);
        // The outcome is awaited on msgs, the list screen created at the start, and not on a new
        // list screen.
        waitUntil("sent list", () -> rowTexts(msgs).contains("明早八点门口集合"));
        String t = rowTexts(msgs);
        assertTrue(t, t.contains("周末餐厅服务员") && t.contains("群发人数 2"));
    }

    /**
     * Gets the chat service from the app's own injector, so tests can check state that the screens
     * don't show.
     */
    static TChatService.Iface chats() {
        return MscGuice.getInjector().getInstance(TChatService.Iface.class);
    }

    /** A member (another app's client) writes in the group. */
    static void member(String uid, String conv, AVIMMessage m, String name, Object... attrs) {
        // The name attribute is always set, and attrs alternates key and value. For example,
        // ("duration", "2") adds duration → "2", while an odd count fails with an index error on
        // the last key.
        Map<String, Object> a = new HashMap<>();
        a.put("name", name);
        for (int i = 0; i < attrs.length; i += 2) a.put((String) attrs[i], attrs[i + 1]);
        // Only text and audio messages are handled here, and any other message type fails the
        // cast.
        if (m instanceof AVIMTextMessage) ((AVIMTextMessage) m).setAttrs(a);
        else ((AVIMAudioMessage) m).setAttrs(a);
        AVIMClient.getInstance(uid).getConversation(conv).sendMessage(m, null);
    }

    static AVIMTextMessage text(String t) {
        AVIMTextMessage m = new AVIMTextMessage();
        m.setText(t);
        return m;
    }

    /** Signs in and opens the group chat of a job by its link; waits for the group to load. */
    static GroupChatActivity_ openChat(long ptId) {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        return chatAt("msb://conversations/pt/" + ptId);
    }

    static GroupChatActivity_ chatAt(String link) {
        openLink(link);
        GroupChatActivity_ chat = next(GroupChatActivity_.class);
        // The group counts as loaded once some visible text ends in 群.
        waitUntil("group", () -> screen(chat).contains("群|"));
        return chat;
    }

    static GroupMsgDetailActivity_ details(GroupChatActivity_ chat) {
        click(chat, R.id.action_go_wrapper);
        GroupMsgDetailActivity_ d = next(GroupMsgDetailActivity_.class);
        // A visible "(5)" marks the details as loaded, which is the member count of the job's
        // group.
        waitUntil("details", () -> screen(d).contains("(5)"));
        return d;
    }

    static String convOf(long ptId) throws Exception {
        // Looks up the conversation tied to a part-time job id, and a null answer fails on getId.
        return chats().getConversationByBiz(TBiz.PARTTIME, ptId).getId();
    }

    /** The device's media store, as far as a camera intent needs it: scanning a file gives its uri. */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    // An earlier notice is sent again to the same students; the same text twice is refused.
    @Test
    public void resendEarlierNotice() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        Context app = RuntimeEnvironment.getApplication();
        // The send screen is started straight from its intent builder with job 3002 and one
        // receiver id, skipping the screens that would choose them.
        SendGroupMsgActivity_ first = start(SendGroupMsgActivity_.class, SendGroupMsgActivity_.intent(app)
                .titleName("新建群发").parttimeId(3002L).userIds(new ArrayList<>(Arrays.asList(2002L))).get());
        type(first, R.id.edit_text, "周六请穿白衬衫");
        click(first, R.id.send_btn);
        // The first send counts as done when the screen finishes.
        waitUntil("sent", first::isFinishing);
        GroupMessagesActivity_ msgs = start(GroupMessagesActivity_.class, GroupMessagesActivity_.intent(app).get());
        waitUntil("list", () -> rowTexts(msgs).contains("周六请穿白衬衫"));
        // Clicking an earlier notice's content opens a send screen filled with that notice's job
        // and receivers.
        rowWith(msgs.findViewById(R.id.list_view), "周六请穿白衬衫").findViewById(R.id.content).performClick();
        SendGroupMsgActivity_ again = next(SendGroupMsgActivity_.class);
        assertTrue(screen(again), screen(again).contains("再发一条|") && screen(again).contains("商场饮品促销|群发人数 1|李晓雨|"));
        type(again, R.id.edit_text, "周六请穿白衬衫");
        click(again, R.id.send_btn);
        // The refusal shows only as a toast, so the wait polls the latest toast's text.
        waitUntil("refused", () -> toastText().equals("请不要重复提交相同的内容"));
        type(again, R.id.edit_text, "改穿黑衬衫");
        click(again, R.id.send_btn);
        waitUntil("resent", () -> rowTexts(msgs).contains("改穿黑衬衫"));
        assertTrue(again.isFinishing());
    }

    // Rules: no job or no student chosen, an empty or over-long text each get the code's toast;
    // msb://emp/groupmsg/pt/<id> opens the students of that job.
    @Test
    public void bulkNoticeRules() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        openLink("msb://emp/groupmsg/pt");
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowTexts(pts).contains("商场饮品促销"));
        assertFalse(rowTexts(pts).contains("初中数学家教"));
        click(pts, R.id.action_go_wrapper);
        // Checked at once without waiting, because the toast comes straight from the click with no
        // server reply.
        assertEquals("请选择一个兼职", toastText());
        openLink("msb://emp/groupmsg/pt/3002");
        ChooseReceiversActivity_ rec = next(ChooseReceiversActivity_.class);
        waitUntil("students", () -> rowTexts(rec).contains("晓雨"));
        click(rec, R.id.btnNext);
        assertEquals("请至少选择一个联系人", toastText());
        rowWith(rec.findViewById(R.id.list_view), "晓雨").findViewById(R.id.container).performClick();
        assertEquals("已选1人", ((TextView) rec.findViewById(R.id.tvCount)).getText().toString());
        click(rec, R.id.btnNext);
        SendGroupMsgActivity_ send = next(SendGroupMsgActivity_.class);
        click(send, R.id.send_btn);
        assertEquals("请输入内容", toastText());
        // The text is 501 copies of one character, which is long enough for the send screen to
        // refuse it as over-long.
        char[] c = new char[501];
        Arrays.fill(c, '好');
        type(send, R.id.edit_text, new String(c));
        click(send, R.id.send_btn);
        assertEquals("消息内容过长，请分条发送", toastText());
    }

    // The group list opens a job's chat; a text goes out, a member's reply comes in, "@" picks a
    // member; with the chat left, a later message shows on the list as preview and unread count.
    @Test
    public void groupChatPerJob() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_msg);
        waitUntil("message tab", () -> main.findViewById(R.id.llGroupChat) != null);
        click(main, R.id.llGroupChat);
        GroupListActivity_ groups = next(GroupListActivity_.class);
        waitUntil("groups", () -> rowTexts(groups).contains("周末餐厅服务员群(5)"));
        rowWith(groups.findViewById(R.id.list_view), "周末餐厅服务员群").findViewById(R.id.conversation_container).performClick();
        // The intent is taken directly instead of through next(), so that the test keeps the
        // controller for pausing later and can read the conversation id from it.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String conv = i.getStringExtra("conversationId");
        ActivityController<GroupChatActivity_> ctl = Robolectric.buildActivity(GroupChatActivity_.class, i).setup();
        GroupChatActivity_ chat = ctl.get();
        waitUntil("title", () -> screen(chat).contains("周末餐厅服务员群"));
        type(chat, R.id.edit_text, "今天辛苦了");
        click(chat, R.id.send_btn);
        waitUntil("own text", () -> rowTexts(chat).contains("张经理(群主)|今天辛苦了"));
        // User 2001 writes in the same conversation through its own client.
        member("2001", conv, text("收到"), "王明(成员)");
        waitUntil("reply", () -> rowTexts(chat).contains("王明(成员)|收到"));
        // Typing "@" alone opens the member picker, and the chosen name returns through
        // returnResult.
        type(chat, R.id.edit_text, "@");
        GroupMembersActivity_ pick = next(GroupMembersActivity_.class);
        waitUntil("members", () -> rowTexts(pick).contains("晓雨"));
        rowWith(pick.findViewById(R.id.list_view), "晓雨").findViewById(R.id.container).performClick();
        returnResult(chat, pick);
        assertEquals("@晓雨 ", ((TextView) chat.findViewById(R.id.edit_text)).getText().toString());
        // After the chat has been paused, stopped and destroyed, the next message should show on
        // the group list as unread.
        ctl.pause().stop().destroy();
        member("2002", conv, text("晚上聚餐吗"), "李晓雨(成员)");
        // The expected row shows the group name with its member count, then the sender and text as
        // the preview, then the unread count 1.
        waitUntil("preview", () -> rowTexts(groups).contains("周末餐厅服务员群(5)|李晓雨(成员)：晚上聚餐吗|1|"));
    }

    // Branches: a camera photo goes out as an image message; a member's voice shows its length;
    // told of a ban (a "_t" 2 message) the user can't send, until it is lifted ("_t" 3).
    @Test
    public void groupChatPhotoVoiceAndBan() throws Exception {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        String conv = convOf(3001);
        GroupChatActivity_ chat = chatAt("msb://conversations/" + conv);
        // External storage is mounted and Media is registered under the media store's authority
        // before the camera button is pressed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ((OptionView) chat.findViewById(R.id.option_view)).getCameraBtn().performClick();
        Intent cam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(cam), MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        // The test writes a 40×30 PNG at the EXTRA_OUTPUT path the app chose, as a camera app
        // would, and then returns RESULT_OK.
        File photo = new File(((Uri) cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(cam, Activity.RESULT_OK, new Intent());
        List<AVIMMessage> got = new ArrayList<>();
        waitUntil("photo stored", () -> {
            // Asks as user 2003 for the newest message. The list is refilled on each poll, and the
            // wait ends once the newest message is an image.
            AVIMClient.getInstance("2003").getConversation(conv).queryMessages(1, new AVIMMessagesQueryCallback() {
                @Override
                public void done(List<AVIMMessage> l, AVIMException e) {
                    got.clear();
                    got.addAll(l);
                }
            });
            return !got.isEmpty() && got.get(0) instanceof AVIMImageMessage;
        });
        // The image's file URL points at the local backend, which shows the photo was uploaded
        // there.
        assertTrue(((AVIMImageMessage) got.get(0)).getFileUrl().startsWith("http://127.0.0.1"));
        File amr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.amr");
        // Builds 3206 bytes: a 6-byte header followed by 100 frames of 32 bytes, each frame
        // starting with the same byte.
        byte[] voice = new byte[6 + 100 * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, voice, 0, 6);
        for (int f = 0; f < 100; f++) voice[6 + f * 32] = 0x3c;
        java.nio.file.Files.write(amr.toPath(), voice);
        // The duration attribute is the String "2", which the row is expected to show as 2".
        member("2001", conv, new AVIMAudioMessage(amr), "王明(成员)", "duration", "2");
        waitUntil("voice", () -> rowTexts(chat).contains("王明(成员)|2\"|"));
        // The notice comes from user id "0", with "_t" given as an Integer.
        member("0", conv, text("你已被群主禁言"), "系统", "_t", 2);
        waitUntil("ban told", () -> rowTexts(chat).contains("你已被群主禁言"));
        type(chat, R.id.edit_text, "还能说话吗");
        click(chat, R.id.send_btn);
        assertEquals("您已被禁言，如有疑问请私信群组负责人", toastText());
        // The refused text must not appear in the chat list.
        assertFalse(rowTexts(chat).contains("还能说话吗"));
        member("0", conv, text("你已被解除禁言"), "系统", "_t", 3);
        waitUntil("lifted", () -> rowTexts(chat).contains("你已被解除禁言"));
        // The edit text still holds the refused text, so clicking send again sends it without
        // retyping.
        click(chat, R.id.send_btn);
        waitUntil("sent", () -> rowTexts(chat).contains("张经理(群主)|还能说话吗"));
    }

    // The details show the job with its dates and place, and the member count; do-not-disturb is stored for the user; the
    // admin dismisses the group, which leaves the user's groups.
    @Test
    public void groupDetailsDndAndDismiss() throws Exception {
        GroupMsgDetailActivity_ d = details(openChat(3001));
        String conv = convOf(3001);
        // The pattern matches a date range such as 12.05-12.07 anywhere in the screen text, and
        // (?s) lets . span line breaks inside a text.
        assertTrue(screen(d), screen(d).contains("周末餐厅服务员群") && screen(d).contains("南京市鼓楼区中山路1号")
                && screen(d).matches("(?s).*\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d.*"));
        ((CompoundButton) d.findViewById(R.id.disturb)).setChecked(true);
        // waitUntil takes a BooleanSupplier, so the service call's checked exception is rethrown
        // unchecked.
        waitUntil("dnd", () -> { try { return chats().getConversation(conv).isDnd(); } catch (Exception e) { throw new RuntimeException(e); } });
        click(d, R.id.btn_dismiss_group);
        // The dismiss needs confirming in the dialog it opens.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("dismissed", () -> toastText().equals("解散群组成功"));
        openLink("msb://conversations");
        GroupListActivity_ groups = next(GroupListActivity_.class);
        // Waiting for the other group first makes sure the list has loaded before checking that
        // the dismissed group is absent.
        waitUntil("groups", () -> rowTexts(groups).contains("商场饮品促销群"));
        assertFalse(rowTexts(groups).contains("周末餐厅服务员群"));
    }

    // The admin sees the members with their roles, bans and unbans one, and searches by name.
    @Test
    public void groupMembersBanAndSearch() throws Exception {
        GroupMsgDetailActivity_ d = details(openChat(3001));
        click(d, R.id.rl_groupmembers);
        GroupMembersActivity_ m = next(GroupMembersActivity_.class);
        // A member who isn't banned shows the 禁言 button, and a banned one shows 取消禁言, so the
        // button text shows the ban state.
        waitUntil("members", () -> rowTexts(m).contains("小明(王明)|成员|禁言|"));
        assertTrue(rowTexts(m), rowTexts(m).contains("张经理|群主|"));
        rowWith(m.findViewById(R.id.list_view), "小明").findViewById(R.id.btn_ban_user).performClick();
        waitUntil("banned", () -> rowTexts(m).contains("小明(王明)|成员|取消禁言|"));
        // Confirms on the server side, through mgetUser, that the ban was stored for user 2001.
        TUser u = chats().mgetUser(convOf(3001), Arrays.asList(2001L)).get(2001L);
        assertTrue(u.getStat().isBan());
        rowWith(m.findViewById(R.id.list_view), "小明").findViewById(R.id.btn_ban_user).performClick();
        waitUntil("unbanned", () -> rowTexts(m).contains("小明(王明)|成员|禁言|"));
        type(m, R.id.et_search, "晓");
        // Typing a search term is expected to filter out members whose names don't match.
        waitUntil("found", () -> !rowTexts(m).contains("小明"));
        assertTrue(rowTexts(m), rowTexts(m).contains("晓雨(李晓雨)"));
    }

    // An empty announcement is refused; a published one heads the list and the chat's banner;
    // copy puts it on the clipboard; delete removes it.
    @Test
    public void groupAnnouncements() {
        GroupChatActivity_ chat = openChat(3001);
        GroupMsgDetailActivity_ d = details(chat);
        click(d, R.id.rl_groupannouncement);
        GroupAnnouncementActivity_ a = next(GroupAnnouncementActivity_.class);
        waitUntil("empty", () -> screen(a).contains("暂无群公告"));
        click(a, R.id.rl_add);
        PublishGroupAnnouncementActivity_ p = next(PublishGroupAnnouncementActivity_.class);
        click(p, R.id.action_go_wrapper);
        assertEquals("群公告内容不能为空", toastText());
        type(p, R.id.edit_text, "周日全员培训");
        click(p, R.id.action_go_wrapper);
        waitUntil("published", p::isFinishing);
        assertEquals("群公告发布成功", toastText());
        // Hands the publish screen's result back so that the announcement list picks up the new
        // entry.
        returnResult(a, p);
        waitUntil("listed", () -> rowTexts(a).contains("周日全员培训"));
        // A new chat activity opened by the job link should show the announcement as its banner.
        GroupChatActivity_ again = chatAt("msb://conversations/pt/3001");
        waitUntil("banner", () -> screen(again).contains("周日全员培训"));
        rowWith(a.findViewById(R.id.list_view), "周日全员培训").findViewById(R.id.container).performLongClick();
        // The long click opens a dialog, and the latest dialog is where 复制 is found.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制");
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("周日全员培训", cb.getText().toString());
        rowWith(a.findViewById(R.id.list_view), "周日全员培训").findViewById(R.id.container).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // 删除 opens a second dialog, which needs 确定 before the delete goes through.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Both the toast and the row's absence are awaited, because the list updates after the
        // server replies.
        waitUntil("removed", () -> toastText().equals("删除成功") && !rowTexts(a).contains("周日全员培训"));
    }
}
