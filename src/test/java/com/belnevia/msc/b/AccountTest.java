/*
 * Robolectric tests that drive the employer app's account screens end to end: launch, login
 * checks, registration with an SMS or voice code, password reset, company info, forced relogin and
 * server alerts, account switching, logout and the main tabs. The static helpers start screens,
 * read texts, and use waitUntil to block until a condition holds. pick runs a screen that was
 * started for a result and passes its result back to the caller. Results are checked on the server
 * itself, through its HTTP SMS endpoint and through the app's own injected services, so each test
 * sees what the server really stored.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnevia.msc.b.activities.*;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.client.ClientFactory;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.stub.server.BackendServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AccountTest extends AppTestBase {

    /** Starts the app at its launcher screen (which keeps the server's config); no session: login. */
    static BLoginActivity_ launch() {
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        return next(BLoginActivity_.class);
    }

    /**
     * Logs in with the shared test password, so the mobile must belong to an account with a
     * complete profile; an incomplete one leads to BCompleteInfoActivity_ instead (see
     * loginChecksAndIncompleteProfile).
     */
    static BLaunchActivity_ mainScreen(String mobile) {
        launch();
        login(mobile, PASSWORD);
        return next(BLaunchActivity_.class);
    }

    static Intent startedIntent() {
        // One-element arrays let the lambdas store a result that the method then returns, because
        // lambdas can capture only effectively final locals.
        final Intent[] i = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // only once; the assignment inside the condition keeps the intent that ended the wait.
        waitUntil("an activity to start", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    /** The SMS code the stand-in made for the mobile (it has no SMS gateway). */
    static String sms(String mobile) {
        final String[] code = new String[1];
        waitUntil("an SMS code", () -> {
            // Reads the code the server made for this mobile over HTTP. Any exception returns
            // false, so waitUntil asks again, and the body is trimmed of surrounding whitespace.
            try (InputStream in = new URL(webUrl + "/stub/sms?mobile=" + mobile).openStream()) {
                code[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return code[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so ids inside fragments are found too.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The page of the main screen's tab, once shown. */
    static View tab(BLaunchActivity_ main, int index) {
        final Fragment[] f = new Fragment[1];
        // A tab's page counts only once its fragment, found by the tag "tab" plus the index, has a
        // view and is not detached.
        waitUntil("tab " + index, () -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("tab" + index)) != null
                && f[0].getView() != null && !f[0].isDetached());
        return f[0].getView();
    }

    /** Opens the screen the caller started for a result, lets choose act on it, hands the result back, closes it. */
    static <T extends Activity> void pick(Activity caller, Class<T> cls, Consumer<T> choose) {
        // The screen is built from the intent the caller last started, so it gets the caller's
        // extras; setup takes it through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, startedIntent()).setup();
        choose.accept(c.get());
        // choose must end with an action that finishes the screen; only then is its result handed
        // to the caller, and the controller takes the screen down to destroyed.
        waitUntil("a choice on " + cls.getSimpleName(), () -> c.get().isFinishing());
        returnResult(caller, c.get());
        c.pause().stop().destroy();
    }

    /** Taps the list row showing text, once the list has it. */
    static void pickRow(Activity a, int listId, int rowId, String text) {
        View list = a.findViewById(listId);
        // The wait covers lists filled from the server; the row is then found again by its text,
        // not by its position.
        waitUntil("a row " + text, () -> rowsOf(list).stream().anyMatch(r -> shown(r).contains(text)));
        rowWith(list, text).findViewById(rowId).performClick();
    }

    static void input(InputActivity_ a, String text) {
        // On refused input the screen stays open and shows a toast, so a caller can input again
        // (see completeCompanyInfo).
        type(a, R.id.edit, text);
        click(a, R.id.action_go_wrapper);
    }

    /** The employer profile as the server now has it, through the app's own service. */
    static TEmProfile serverProfile() throws Exception {
        final TEmProfile[] p = new TEmProfile[1];
        // Goes through the app's injected async service, so the request uses the session the app
        // itself holds; the callback fills the array that waitUntil watches.
        MscGuice.getInjector().getInstance(TEmployerService.AsyncIface.class).getProfile(new Callback<TEmProfile>() {
            @Override
            public void onComplete(TEmProfile result) {
                p[0] = result;
            }
        });
        waitUntil("the profile", () -> p[0] != null);
        return p[0];
    }

    /** Delivers an SMS as the phone does: a GSM SMS-DELIVER PDU with UCS-2 text. */
    static void receiveSms(String body) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(new byte[]{0, 0x04, 8, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0, 0x08, 0x52, 0x10, 0x71, 0x21, 0x43, 0, 0});
        // The text is UTF-16BE at two bytes per character, and its byte count goes in one length
        // byte just before it; a body of 20 characters writes 40.
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        b.write(ud.length);
        b.writeBytes(ud);
        // The PDU is sent as the only entry of the "pdus" extra on an SMS_RECEIVED broadcast, the
        // action that receivers of incoming SMS listen for.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new byte[][]{b.toByteArray()}));
        waitUntil("the SMS to be handled", () -> true);
    }

    // With a saved session the start screen keeps the config and goes straight to the main screen.
    @Test
    public void launchWithSavedSessionOpensMainScreen() {
        login(MOBILE, PASSWORD);
        // Waiting for the main screen makes sure the session is saved before the splash screen
        // starts again.
        next(BLaunchActivity_.class);
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        next(BLaunchActivity_.class);
        assertEquals(webUrl + "/fs/art/splash.png",
                app().getSharedPreferences("api_config", Context.MODE_PRIVATE).getString("splashUrl", ""));
    }

    // Empty fields, wrong password, unknown phone and no network are refused; an incomplete
    // profile leads to completing it, and the account name is remembered.
    @Test
    public void loginChecksAndIncompleteProfile() {
        // Empty fields are refused before any request, so these toasts can be read at once;
        // refusals from the server below need waitUntil.
        login("", PASSWORD);
        assertEquals("请输入手机号", toastText());
        login(MOBILE, "");
        assertEquals("请输入密码", toastText());
        login(MOBILE, "654321");
        waitUntil("wrong password", () -> toastText().equals("密码错误"));
        login("13700000009", PASSWORD);
        waitUntil("unknown phone", () -> toastText().equals("用户不存在"));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login is refused locally with the network toast; the next
        // step restores a connected Wi-Fi network so later logins reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        login(MOBILE, PASSWORD);
        assertEquals("网络异常，请稍后重试", toastText());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // This account's profile is incomplete; the saved client id and the account field filled
        // in on a fresh login screen show that the account was remembered.
        login("13800000002", PASSWORD);
        next(BCompleteInfoActivity_.class);
        assertEquals("1002", MsbApplication.getInstance().getClientIdFromPre());
        assertEquals("13800000002", text(start(BLoginActivity_.class, new Intent(app(), BLoginActivity_.class)), R.id.et_account));
    }

    // Register: a registered phone is refused (server's text) and offers the voice code,
    // which is sent; a wrong invite code and an unticked agreement are refused; then the account is
    // made (with the advisor of its invite code) and leads to completing the company info.
    @Test
    public void registerWithSmsOrVoiceCode() throws Exception {
        // launch returns the login screen, and its action_go_wrapper opens registration.
        click(launch(), R.id.action_go_wrapper);
        BRegisterActivity_ reg = next(BRegisterActivity_.class);
        click(reg, R.id.tv_privacy_protocol);
        // The agreement link starts a web screen whose webUrl extra points at the server's
        // agreement page.
        assertEquals(webUrl + "/pub/html/agreement.html", startedIntent().getStringExtra("webUrl"));
        type(reg, R.id.et_phone_num, MOBILE);
        click(reg, R.id.passwordRetrivedPhoneValidateGet);
        waitUntil("refusal", () -> toastText().equals("该手机号已注册，请直接登录"));
        assertEquals("重新获取", text(reg, R.id.passwordRetrivedPhoneValidateGet));

        type(reg, R.id.et_phone_num, "13700000001");
        // The help link offers a voice code in a dialog; confirming it makes the server create the
        // code that sms then reads.
        click(reg, R.id.tvHelp);
        assertTrue(shown(dialog()).contains("获取语音验证码"));
        clickText(dialog(), "确定获取");
        type(reg, R.id.passwordRetrivedPhoneValidate, sms("13700000001"));
        waitUntil("the countdown", () -> text(reg, R.id.passwordRetrivedPhoneValidateGet).endsWith("秒后重新获取"));
        type(reg, R.id.et_password, "abc123");
        // The server does not know invite code 0000. The agreement box is checked first and
        // locally, so its toast can be read at once, while the invite refusal needs a wait.
        type(reg, R.id.et_bdcode, "0000");
        click(reg, R.id.btn_register);
        assertEquals("请先阅读并同意用户协议", toastText());
        ((CheckBox) reg.findViewById(R.id.cb_privacy)).setChecked(true);
        click(reg, R.id.btn_register);
        waitUntil("invite code refusal", () -> toastText().equals("邀请码不存在"));
        // 8801 is an invite code the server knows, so the new account's profile carries that
        // code's advisor in its bd.name attribute.
        type(reg, R.id.et_bdcode, "8801");
        click(reg, R.id.btn_register);
        assertEquals("13700000001", text(next(BCompleteInfoActivity_.class), R.id.tv_phone));
        assertEquals("赵顾问", serverProfile().getAttrs().get("bd.name"));
        // Logging in again with the new password shows that the account exists and still needs its
        // company info.
        login("13700000001", "abc123");
        next(BCompleteInfoActivity_.class);
    }

    // An SMS with the code and the service's name fills the code in; others are ignored.
    @Test
    public void smsCodeFilledInFromReceivedSms() {
        BRegisterActivity_ reg = start(BRegisterActivity_.class, new Intent(app(), BRegisterActivity_.class));
        type(reg, R.id.et_phone_num, "13700000003");
        click(reg, R.id.passwordRetrivedPhoneValidateGet);
        String code = sms("13700000003");
        // This message lacks the 【同学帮帮】 name and carries some other code, so the field stays
        // empty; the second message has both and fills in the server's code.
        receiveSms("您的验证码是135790，请勿告诉他人");
        assertEquals("", text(reg, R.id.passwordRetrivedPhoneValidate));
        receiveSms("【同学帮帮】您的验证码是" + code + "，10分钟内有效");
        assertEquals(code, text(reg, R.id.passwordRetrivedPhoneValidate));
    }

    // Forgotten password: SMS code (a wrong one is refused) -> new password twice (checked) ->
    // the new one logs in, the old one no longer.
    @Test
    public void resetForgottenPassword() {
        click(start(BLoginActivity_.class, new Intent(app(), BLoginActivity_.class)), R.id.tv_forget_pw);
        FindPwActivity_ find = next(FindPwActivity_.class);
        type(find, R.id.passwordRetrivedPhone, MOBILE);
        click(find, R.id.passwordRetrivedPhoneReset);
        assertEquals("请输入验证码", toastText());
        click(find, R.id.passwordRetrivedPhoneValidateGet);
        String code = sms(MOBILE);
        // Changing only the first digit (0 becomes 1, any other digit becomes 0) gives a code of
        // the same length that differs: 482913 becomes 082913.
        type(find, R.id.passwordRetrivedPhoneValidate, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        click(find, R.id.passwordRetrivedPhoneReset);
        waitUntil("wrong code", () -> toastText().equals("验证码错误或已过期"));
        type(find, R.id.passwordRetrivedPhoneValidate, code);
        click(find, R.id.passwordRetrivedPhoneReset);

        PasswordResetActivity_ reset = next(PasswordResetActivity_.class);
        // Each row holds the first password, the second password and the expected toast; the rows
        // run in order: a mismatch, 5 characters, 16 characters, then a matching 7-character
        // password, the only one that finishes the screen.
        String[][] tries = {{"abc1234", "abc1235", "两次输入的密码不一致"}, {"abc12", "abc12", "密码不能少于6位"},
                {"abcdefgh12345678", "abcdefgh12345678", "密码须为6至15位字母或数字"},
                {"abc1234", "abc1234", "密码重置成功，请重新登录"}};
        for (String[] t : tries) {
            type(reset, R.id.passwordNewFirst, t[0]);
            type(reset, R.id.passwordNewSecond, t[1]);
            click(reset, R.id.passwordResetNewSubmit);
            waitUntil(t[2], () -> toastText().equals(t[2]));
        }
        assertTrue(reset.isFinishing());
        // Passing the reset screen's result to the find-password screen makes that screen finish
        // too.
        returnResult(find, reset);
        assertTrue(find.isFinishing());

        // The old password is refused and the new one reaches the main screen, so the change was
        // stored on the server.
        login(MOBILE, PASSWORD);
        waitUntil("old password refused", () -> toastText().equals("密码错误"));
        login(MOBILE, "abc1234");
        next(BLaunchActivity_.class);
    }

    // An incomplete account fills in its company (logo upload, city, industry, labour, names
    // with their limit, contact, phone checked); the server keeps it; the profile editor follows,
    // and leaving it ("下次再说") opens the main screen.
    @Test
    public void completeCompanyInfo() throws Exception {
        launch();
        login("13800000002", PASSWORD);
        BCompleteInfoActivity_ info = next(BCompleteInfoActivity_.class);
        // Submitting before anything is filled in is refused locally.
        click(info, R.id.btn_enter);
        assertEquals("请确认必填信息都已经填写", toastText());

        click(info, R.id.iv_head);
        clickText(dialog(), "从相册选择");
        Intent gallery = startedIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A 64x64 PNG in a temp file is returned as the gallery's pick, which starts the logo
        // upload.
        File png = File.createTempFile("logo", ".png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(info, R.id.rl_city);
        // Each chooser is opened by its row on the info screen and picked by row text; the list
        // and row ids differ between screens.
        pick(info, CityListActivity_.class, a -> pickRow(a, R.id.list_view, R.id.container, "上海"));
        click(info, R.id.rl_indus);
        pick(info, BChooseIndustryActivity_.class, a -> pickRow(a, R.id.list_view, R.id.container, "餐饮"));
        click(info, R.id.rl_monthlabor);
        pick(info, MonthLaborActivity_.class, a -> pickRow(a, R.id.listView, R.id.ll_container, "每月50-200人"));
        click(info, R.id.rl_abbr);
        pick(info, InputActivity_.class, a -> {
            // The 12-character name is over the 10-character limit and is refused while the input
            // screen stays open; the 5-character name is accepted and finishes it.
            input(a, "新街口老字号餐饮连锁总店");
            assertEquals("简称最多10个字", toastText());
            input(a, "老字号餐饮");
        });
        click(info, R.id.rl_fullname);
        pick(info, InputActivity_.class, a -> input(a, "南京老字号餐饮有限公司"));
        click(info, R.id.rl_contact);
        pick(info, InputActivity_.class, a -> input(a, "王经理"));
        click(info, R.id.rl_phone);
        pick(info, InputActivity_.class, a -> {
            // Ten digits are refused as a phone number; the 11-digit number is accepted.
            input(a, "1380000000");
            assertEquals("电话号码格式不正确", toastText());
            input(a, "13800000002");
        });
        assertEquals("上海", text(info, R.id.tv_city));
        // Submits only after the latest dialog, the upload's, has closed, because the stored
        // profile is then checked for an icon url.
        waitUntil("the logo upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(info, R.id.btn_enter);

        BEmployerProfileEditActivity_ edit = next(BEmployerProfileEditActivity_.class);
        TEmProfile p = serverProfile();
        assertTrue(p.isComplete());
        // The stored fields are joined with | in a fixed order: short name, full name, city,
        // industry, labour, contact, phone.
        assertEquals("老字号餐饮|南京老字号餐饮有限公司|上海|餐饮|每月50-200人|王经理|13800000002", String.join("|",
                p.getEmployer().getContent().getTitle(), p.getEmployer().getContent().getBody(), p.getRegion().getValue(),
                p.getIndustry().getValue(), p.getRequireLevel().getValue(), p.getContact(), p.getMobile()));
        assertTrue(p.getEmployer().getIconUrl().startsWith(webUrl + "/fs/"));
        // The editor counts as loaded once its title bar's right button has text.
        waitUntil("the editor's profile", () -> edit.getTitleBar().getRightButtonText().length() > 0);
        edit.onBackPressed();
        clickText(dialog(), "下次再说");
        next(BLaunchActivity_.class);
    }

    // A session the server no longer knows leads to the login screen; server alerts (81: its
    // text in a dialog, 82: a link to open) and error codes reach the user.
    @Test
    public void forcedReloginAndServerAlerts() throws Exception {
        BLaunchActivity_ main = mainScreen(MOBILE);
        // Restarting the server on the same port leaves the app's saved token unknown to it, so
        // the me tab's next request leads to a relogin.
        BackendServer.stop();
        BackendServer.start(Uri.parse(webUrl).getPort());
        click(main, R.id.tab_me);
        Intent relogin = startedIntent();
        assertEquals(BLoginActivity_.class.getName(), relogin.getComponent().getClassName());
        assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MsbApplication app = MsbApplication.getInstance();
        // Codes go to handle directly, without a request. The 82 link is given with spaces around
        // it and must arrive trimmed. 210 has its own toast and ignores the text "x", while 999
        // has no toast of its own, so the text itself is shown.
        app.handle(new AppException(81, "系统将于今晚22点维护"), null);
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() != null && shown(dialog()).contains("系统将于今晚22点维护"));
        app.handle(new AppException(82, " msb://emp/groupmsg "), null);
        assertEquals("msb://emp/groupmsg", startedIntent().getDataString());
        app.handle(new AppException(210, "x"), null);
        waitUntil("a code's toast", () -> toastText().equals("验证已失效，请重新获取验证码"));
        app.handle(new AppException(999, "请稍后再试"), null);
        waitUntil("the server's text", () -> toastText().equals("请稍后再试"));
    }

    // With two employer accounts the home title opens the switch list (searchable); picking the
    // other one switches the session to it and the home page shows it.
    @Test
    public void switchEmployerAccount() {
        BLaunchActivity_ main = mainScreen(MOBILE);
        View home = tab(main, 0);
        waitUntil("switch arrow", () -> home.findViewById(R.id.title_delegate).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.title_delegate).performClick();
        AccountSwitchActivity_ sw = next(AccountSwitchActivity_.class);
        View list = sw.findViewById(R.id.list_view);
        waitUntil("both accounts", () -> rowsOf(list).size() == 2);
        assertTrue(shown(rowsOf(list).get(0)).contains("悦来餐饮"));
        // Searching for 新街口 narrows the two rows to the one branch whose name contains it.
        type(sw, R.id.etTitleSearch, "新街口");
        waitUntil("the search", () -> rowsOf(list).size() == 1);
        rowWith(list, "悦来新街口店").findViewById(R.id.ll_container).performClick();
        assertTrue(sw.isFinishing());
        // The switch screen finishes itself on a pick; its result reaches the main screen only
        // through returnResult, after which the home title shows the picked account.
        returnResult(main, sw);
        waitUntil("the other account", () -> "悦来新街口店".equals(text(home, R.id.title_name)));
    }

    // The me tab's logout asks first, then ends the session on the server, drops the saved
    // one and opens the login screen.
    @Test
    public void logoutFromMeTab() throws Exception {
        BLaunchActivity_ main = mainScreen(MOBILE);
        // The token is kept so the test can check afterwards that the server ended it, not only
        // that the app forgot it.
        String token = MscGuice.getInjector().getInstance(Session.class).getSavedToken();
        click(main, R.id.tab_me);
        View logout = tab(main, 3).findViewById(R.id.action_go_wrapper);
        logout.performClick();
        // Cancelling must leave the main screen open; only the confirmed logout finishes it.
        clickText(dialog(), "取消");
        assertFalse(main.isFinishing());
        logout.performClick();
        clickText(dialog(), "确定");
        next(BLoginActivity_.class);
        assertTrue(main.isFinishing());
        assertNull(MscGuice.getInjector().getInstance(Session.class).getSavedToken());
        // After launch sets the app up again, the old token is put into the client factory and a
        // blocking profile request is made; the server must reject it with code 202.
        launch();
        MscGuice.getInjector().getInstance(ClientFactory.class).setToken(token);
        try {
            MscGuice.getInjector().getInstance(TEmployerService.Iface.class).getProfile();
            fail("the old token still works");
        } catch (AppException e) {
            assertEquals(202, e.getCode());
        }
    }

    // Main screen: each tab loads its page, "发布岗位" starts posting, unread messages mark the tab.
    @Test
    public void mainScreenTabs() {
        BLaunchActivity_ main = mainScreen(MOBILE);
        View home = tab(main, 0);
        waitUntil("home", () -> "悦来餐饮".equals(text(home, R.id.title_name)) && shown(home).contains("岗位雷达"));
        click(main, R.id.tab_talent);
        View talents = tab(main, 1);
        // The talent page counts as loaded once its text shows "全部人才" followed by a number; (?s)
        // lets .* span the line breaks in the shown text.
        waitUntil("talent totals", () -> shown(talents).matches("(?s).*全部人才 \\d+.*"));
        // The unread mark is hidden until the messages tab is opened, and the server's unread
        // messages then make it visible.
        assertEquals(View.GONE, main.findViewById(R.id.tab_msg_unread).getVisibility());
        click(main, R.id.tab_msg);
        View msgs = tab(main, 2);
        waitUntil("unread mark", () -> main.findViewById(R.id.tab_msg_unread).getVisibility() == View.VISIBLE);
        assertTrue(shown(msgs).contains("私信"));
        click(main, R.id.tab_me);
        View me = tab(main, 3);
        waitUntil("me title", () -> "悦来餐饮".equals(text(me, R.id.title_name)));
        click(main, R.id.tab_main);
        // On the home page, action_go_wrapper is the "发布岗位" button, which starts the posting type
        // chooser.
        tab(main, 0).findViewById(R.id.action_go_wrapper).performClick();
        assertEquals(ChoosePtTypeActivity_.class.getName(), startedIntent().getComponent().getClassName());
    }
}
