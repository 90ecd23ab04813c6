package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnevia.msc.b.activities.AccountSwitchActivity_;
import com.belnevia.msc.b.activities.BChooseIndustryActivity_;
import com.belnevia.msc.b.activities.BCompleteInfoActivity_;
import com.belnevia.msc.b.activities.BEmployerProfileEditActivity_;
import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BRegisterActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.ChoosePtTypeActivity_;
import com.belnevia.msc.b.activities.CityListActivity_;
import com.belnevia.msc.b.activities.FindPwActivity_;
import com.belnevia.msc.b.activities.InputActivity_;
import com.belnevia.msc.b.activities.MonthLaborActivity_;
import com.belnevia.msc.b.activities.PasswordResetActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.fragments.BaseTitleBarFragment;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.stub.server.BackendServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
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

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher screen, which keeps the server's config; no session: login. */
    static BLoginActivity_ launch() {
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        return next(BLoginActivity_.class);
    }

    static Intent startedIntent() {
        final Intent[] i = new Intent[1];
        waitUntil("an activity to start", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    /** The SMS code the stand-in made for the mobile (it has no SMS gateway). */
    static String sms(String mobile) {
        final String[] code = new String[1];
        waitUntil("an SMS code", () -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(webUrl + "/stub/sms?mobile=" + mobile).openConnection();
                if (c.getResponseCode() != 200) return false;
                try (InputStream in = c.getInputStream()) {
                    code[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                }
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

    static void clickDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), button);
    }

    /** The page of the main screen's tab, once shown. */
    static BaseTitleBarFragment tab(BLaunchActivity_ main, int index) {
        final Fragment[] f = new Fragment[1];
        waitUntil("tab " + index, () -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("tab" + index)) != null
                && f[0].getView() != null && !f[0].isDetached());
        return (BaseTitleBarFragment) f[0];
    }

    /** Opens the screen the caller started for a result, lets choose act on it, hands the result back, closes it. */
    static <T extends Activity> void pick(Activity caller, Class<T> cls, Consumer<T> choose) {
        Intent i = startedIntent();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        choose.accept(c.get());
        waitUntil("a choice on " + cls.getSimpleName(), () -> c.get().isFinishing());
        returnResult(caller, c.get());
        c.pause().stop().destroy();
    }

    /** Taps the list row showing text, once the list has it. */
    static void pickRow(Activity a, int listId, int rowId, String text) {
        View list = a.findViewById(listId);
        waitUntil("a row " + text, () -> rowsOf(list).stream().anyMatch(r -> shown(r).contains(text)));
        rowWith(list, text).findViewById(rowId).performClick();
    }

    static void input(InputActivity_ a, String text) {
        type(a, R.id.edit, text);
        click(a, R.id.action_go_wrapper);
    }

    /** The employer profile as the server now has it, through the app's own service. */
    static TEmProfile serverProfile() throws Exception {
        final TEmProfile[] p = new TEmProfile[1];
        MscGuice.getInjector().getInstance(TEmployerService.AsyncIface.class).getProfile(new Callback<TEmProfile>() {
            @Override
            public void onComplete(TEmProfile result) {
                p[0] = result;
            }
        });
        waitUntil("the profile", () -> p[0] != null);
        return p[0];
    }

    /** A GSM SMS-DELIVER PDU (UCS-2 text) from the given number. */
    static byte[] pdu(String from, String body) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0);
        b.write(0x04);
        b.write(from.length());
        b.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            int hi = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            b.write(hi << 4 | (from.charAt(i) - '0'));
        }
        b.write(0);
        b.write(0x08);
        b.writeBytes(new byte[]{0x52, 0x10, 0x71, 0x21, 0x43, 0x00, 0x00});
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        b.write(ud.length);
        b.writeBytes(ud);
        return b.toByteArray();
    }

    static void receiveSms(String body) {
        Intent i = new Intent("android.provider.Telephony.SMS_RECEIVED");
        i.putExtra("pdus", new byte[][]{pdu("10690000", body)});
        app().sendBroadcast(i);
        waitUntil("the SMS to be handled", () -> true);
    }

    // J1: with a saved session the start screen goes straight to the main screen.
    @Test
    public void launchWithSavedSessionOpensMainScreen() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        next(BLaunchActivity_.class);
        assertEquals(webUrl + "/fs/art/splash.png",
                app().getSharedPreferences("api_config", Context.MODE_PRIVATE).getString("splashUrl", ""));
    }

    // J2: empty fields, wrong password, unknown phone and no network are refused; an incomplete
    // profile leads to completing it, and the account name is remembered.
    @Test
    public void loginChecksAndIncompleteProfile() {
        login("", PASSWORD);
        assertEquals("请输入手机号", toastText());
        login(MOBILE, "");
        assertEquals("请输入密码", toastText());
        login(MOBILE, "654321");
        waitUntil("wrong password", () -> toastText().equals("密码错误"));
        login("13700000009", PASSWORD);
        waitUntil("unknown phone", () -> toastText().equals("用户不存在"));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        login(MOBILE, PASSWORD);
        assertEquals("网络异常，请稍后重试", toastText());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        login("13800000002", PASSWORD);
        next(BCompleteInfoActivity_.class);
        assertEquals("1002", MsbApplication.getInstance().getClientIdFromPre());
        BLoginActivity_ again = start(BLoginActivity_.class, new Intent(app(), BLoginActivity_.class));
        assertEquals("13800000002", text(again.getWindow().getDecorView(), R.id.et_account));
    }

    // J3: register with phone, SMS code, password and invite code after agreeing to the terms.
    @Test
    public void registerWithSmsCode() throws Exception {
        BLoginActivity_ login = launch();
        click(login, R.id.action_go_wrapper);
        BRegisterActivity_ reg = next(BRegisterActivity_.class);
        click(reg, R.id.tv_privacy_protocol);
        Intent web = startedIntent();
        assertEquals(WebBroswerActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals(webUrl + "/pub/html/agreement.html", web.getStringExtra("webUrl"));

        type(reg, R.id.et_phone_num, "13700000001");
        click(reg, R.id.passwordRetrivedPhoneValidateGet);
        waitUntil("the countdown", () -> text(reg.getWindow().getDecorView(), R.id.passwordRetrivedPhoneValidateGet).endsWith("秒后重新获取"));
        type(reg, R.id.passwordRetrivedPhoneValidate, sms("13700000001"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_bdcode, "8801");
        click(reg, R.id.btn_register);
        assertEquals("请先阅读并同意用户协议", toastText());
        ((CheckBox) reg.findViewById(R.id.cb_privacy)).setChecked(true);
        click(reg, R.id.btn_register);
        BCompleteInfoActivity_ info = next(BCompleteInfoActivity_.class);
        assertEquals("13700000001", text(info.getWindow().getDecorView(), R.id.tv_phone));

        login("13700000001", "abc123");
        next(BCompleteInfoActivity_.class);
        assertEquals("赵顾问", serverProfile().getAttrs().get("bd.name"));
    }

    // J3/J4: a registered phone gets the server's message and the voice-code link; the voice code
    // is then sent; a wrong invite code is refused with the server's message.
    @Test
    public void registerRefusalsAndVoiceCode() {
        BRegisterActivity_ reg = start(BRegisterActivity_.class, new Intent(app(), BRegisterActivity_.class));
        View root = reg.getWindow().getDecorView();
        type(reg, R.id.et_phone_num, MOBILE);
        click(reg, R.id.passwordRetrivedPhoneValidateGet);
        waitUntil("refusal", () -> toastText().equals("该手机号已注册，请直接登录"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvHelp).getVisibility());
        assertEquals("重新获取", text(root, R.id.passwordRetrivedPhoneValidateGet));

        type(reg, R.id.et_phone_num, "13700000002");
        click(reg, R.id.tvHelp);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("获取语音验证码"));
        clickDialog("确定获取");
        String code = sms("13700000002");
        waitUntil("the countdown", () -> text(root, R.id.passwordRetrivedPhoneValidateGet).endsWith("秒后重新获取"));
        assertEquals(View.GONE, root.findViewById(R.id.tvHelp).getVisibility());

        type(reg, R.id.passwordRetrivedPhoneValidate, code);
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_bdcode, "0000");
        ((CheckBox) reg.findViewById(R.id.cb_privacy)).setChecked(true);
        click(reg, R.id.btn_register);
        waitUntil("invite code refusal", () -> toastText().equals("邀请码不存在"));
    }

    // J5: an SMS with the code and the service's name fills the code in; others are ignored.
    @Test
    public void smsCodeFilledInFromReceivedSms() {
        BRegisterActivity_ reg = start(BRegisterActivity_.class, new Intent(app(), BRegisterActivity_.class));
        type(reg, R.id.et_phone_num, "13700000003");
        click(reg, R.id.passwordRetrivedPhoneValidateGet);
        String code = sms("13700000003");
        receiveSms("您的验证码是135790，请勿告诉他人");
        assertEquals("", text(reg.getWindow().getDecorView(), R.id.passwordRetrivedPhoneValidate));
        receiveSms("【同学帮帮】您的验证码是" + code + "，10分钟内有效");
        assertEquals(code, text(reg.getWindow().getDecorView(), R.id.passwordRetrivedPhoneValidate));
    }

    // J6: forgotten password: SMS code -> new password twice -> the new one logs in, the old not.
    @Test
    public void resetForgottenPassword() {
        BLoginActivity_ login = start(BLoginActivity_.class, new Intent(app(), BLoginActivity_.class));
        click(login, R.id.tv_forget_pw);
        FindPwActivity_ find = next(FindPwActivity_.class);
        type(find, R.id.passwordRetrivedPhone, MOBILE);
        click(find, R.id.passwordRetrivedPhoneReset);
        assertEquals("请输入验证码", toastText());
        click(find, R.id.passwordRetrivedPhoneValidateGet);
        String code = sms(MOBILE);
        type(find, R.id.passwordRetrivedPhoneValidate, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        click(find, R.id.passwordRetrivedPhoneReset);
        waitUntil("wrong code", () -> toastText().equals("验证码错误或已过期"));
        type(find, R.id.passwordRetrivedPhoneValidate, code);
        click(find, R.id.passwordRetrivedPhoneReset);

        PasswordResetActivity_ reset = next(PasswordResetActivity_.class);
        type(reset, R.id.passwordNewFirst, "abc1234");
        type(reset, R.id.passwordNewSecond, "abc1235");
        click(reset, R.id.passwordResetNewSubmit);
        assertEquals("两次输入的密码不一致", toastText());
        type(reset, R.id.passwordNewFirst, "abc12");
        type(reset, R.id.passwordNewSecond, "abc12");
        click(reset, R.id.passwordResetNewSubmit);
        assertEquals("密码不能少于6位", toastText());
        type(reset, R.id.passwordNewFirst, "abcdefgh12345678");
        type(reset, R.id.passwordNewSecond, "abcdefgh12345678");
        click(reset, R.id.passwordResetNewSubmit);
        assertEquals("密码须为6至15位字母或数字", toastText());
        type(reset, R.id.passwordNewFirst, "abc1234");
        type(reset, R.id.passwordNewSecond, "abc1234");
        click(reset, R.id.passwordResetNewSubmit);
        waitUntil("reset", reset::isFinishing);
        assertEquals("密码重置成功，请重新登录", toastText());
        returnResult(find, reset);
        assertTrue(find.isFinishing());

        login(MOBILE, PASSWORD);
        waitUntil("old password refused", () -> toastText().equals("密码错误"));
        login(MOBILE, "abc1234");
        next(BLaunchActivity_.class);
    }

    // Main screen: each tab loads its page, "发布岗位" starts posting, unread messages mark the tab.
    @Test
    public void mainScreenTabs() {
        launch();
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        BaseTitleBarFragment home = tab(main, 0);
        waitUntil("home title", () -> "悦来餐饮".equals(text(home.getView(), R.id.title_name)));
        waitUntil("open jobs", () -> shown(home.getView()).contains("岗位雷达"));

        click(main, R.id.tab_talent);
        BaseTitleBarFragment talents = tab(main, 1);
        waitUntil("talent totals", () -> shown(talents.getView()).matches("(?s).*全部人才 \\d+.*"));

        assertEquals(View.GONE, main.findViewById(R.id.tab_msg_unread).getVisibility());
        click(main, R.id.tab_msg);
        BaseTitleBarFragment msgs = tab(main, 2);
        waitUntil("unread mark", () -> main.findViewById(R.id.tab_msg_unread).getVisibility() == View.VISIBLE);
        assertTrue(shown(msgs.getView()).contains("私信"));

        click(main, R.id.tab_me);
        BaseTitleBarFragment me = tab(main, 3);
        waitUntil("me title", () -> "悦来餐饮".equals(text(me.getView(), R.id.title_name)));

        click(main, R.id.tab_main);
        tab(main, 0).getView().findViewById(R.id.action_go_wrapper).performClick();
        assertEquals(ChoosePtTypeActivity_.class.getName(), startedIntent().getComponent().getClassName());
    }

    // J10: the me tab's logout asks first, then drops the saved session and opens the login screen.
    @Test
    public void logoutFromMeTab() {
        launch();
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_me);
        Fragment me = tab(main, 3);
        me.getView().findViewById(R.id.action_go_wrapper).performClick();
        clickDialog("取消");
        assertTrue(!main.isFinishing());
        me.getView().findViewById(R.id.action_go_wrapper).performClick();
        clickDialog("确定");
        next(BLoginActivity_.class);
        assertTrue(main.isFinishing());
        assertNull(MscGuice.getInjector().getInstance(Session.class).getSavedToken());
        launch();
    }

    // J7: an incomplete account fills in its company (logo upload, city, industry, names, contact,
    // phone, monthly labour); the server keeps it; the profile editor follows, then the main screen.
    @Test
    public void completeCompanyInfo() throws Exception {
        launch();
        login("13800000002", PASSWORD);
        BCompleteInfoActivity_ info = next(BCompleteInfoActivity_.class);
        click(info, R.id.btn_enter);
        assertEquals("请确认必填信息都已经填写", toastText());

        click(info, R.id.iv_head);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent gallery = startedIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File png = File.createTempFile("logo", ".png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(info, R.id.rl_city);
        pick(info, CityListActivity_.class, a -> pickRow(a, R.id.list_view, R.id.container, "上海"));
        click(info, R.id.rl_indus);
        pick(info, BChooseIndustryActivity_.class, a -> pickRow(a, R.id.list_view, R.id.container, "餐饮"));
        click(info, R.id.rl_monthlabor);
        pick(info, MonthLaborActivity_.class, a -> pickRow(a, R.id.listView, R.id.ll_container, "每月50-200人"));
        click(info, R.id.rl_abbr);
        pick(info, InputActivity_.class, a -> {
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
            input(a, "1380000000");
            assertEquals("电话号码格式不正确", toastText());
            input(a, "13800000002");
        });
        View root = info.getWindow().getDecorView();
        assertEquals("上海|餐饮|每月50-200人|老字号餐饮|南京老字号餐饮有限公司|王经理|13800000002",
                String.join("|", text(root, R.id.tv_city), text(root, R.id.tv_indus), text(root, R.id.tv_labor),
                        text(root, R.id.tv_abbr), text(root, R.id.tv_fullname), text(root, R.id.tv_contact),
                        text(root, R.id.tv_phone)));
        waitUntil("the logo upload", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(info, R.id.btn_enter);

        BEmployerProfileEditActivity_ edit = next(BEmployerProfileEditActivity_.class);
        TEmProfile p = serverProfile();
        assertTrue(p.isComplete());
        assertEquals("老字号餐饮", p.getEmployer().getContent().getTitle());
        assertEquals("上海", p.getRegion().getValue());
        assertEquals("每月50-200人", p.getRequireLevel().getValue());
        assertTrue(p.getEmployer().getIconUrl().startsWith(webUrl + "/fs/"));
        waitUntil("the editor's profile", () -> edit.getTitleBar().getRightButtonText().length() > 0);
        edit.onBackPressed();
        clickDialog("下次再说");
        next(BLaunchActivity_.class);
    }

    // J8: a session the server no longer knows leads to the login screen; server alerts (81: its
    // text in a dialog, 82: a link to open) and error codes reach the user.
    @Test
    public void forcedReloginAndServerAlerts() throws Exception {
        launch();
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        BackendServer.stop();
        BackendServer.start(Uri.parse(webUrl).getPort());
        click(main, R.id.tab_me);
        Intent relogin = startedIntent();
        assertEquals(BLoginActivity_.class.getName(), relogin.getComponent().getClassName());
        assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MsbApplication app = MsbApplication.getInstance();
        app.handle(new AppException(81, "系统将于今晚22点维护"), null);
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("系统将于今晚22点维护"));
        app.handle(new AppException(82, " msb://emp/groupmsg "), null);
        assertEquals("msb://emp/groupmsg", startedIntent().getDataString());
        app.handle(new AppException(210, "x"), null);
        waitUntil("a code's toast", () -> toastText().equals("验证已失效，请重新获取验证码"));
        app.handle(new AppException(999, "请稍后再试"), null);
        waitUntil("the server's text", () -> toastText().equals("请稍后再试"));
    }

    // J9: with two employer accounts the home title opens the switch list (searchable); picking the
    // other one switches the session to it and the home page shows it.
    @Test
    public void switchEmployerAccount() {
        launch();
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        View home = tab(main, 0).getView();
        waitUntil("switch arrow", () -> home.findViewById(R.id.title_delegate).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.title_delegate).performClick();
        AccountSwitchActivity_ sw = next(AccountSwitchActivity_.class);
        View list = sw.findViewById(R.id.list_view);
        waitUntil("both accounts", () -> rowsOf(list).size() == 2);
        assertTrue(shown(rowsOf(list).get(0)).contains("悦来餐饮"));
        type(sw, R.id.etTitleSearch, "新街口");
        waitUntil("the search", () -> rowsOf(list).size() == 1);
        rowWith(list, "悦来新街口店").findViewById(R.id.ll_container).performClick();
        assertTrue(sw.isFinishing());
        returnResult(main, sw);
        waitUntil("the other account", () -> "悦来新街口店".equals(text(home, R.id.title_name)));
    }
}
