/*
 * Robolectric tests of the employer's wallet: the balance and the pages it leads to, topping up,
 * the transaction history, and the credit page with earnest money. Each test signs in through the
 * splash, so webUrl points at the test server, and reaches a screen either by taps or by starting
 * it directly. Payments go through PaymentActivity: pay() checks the intent that launched it, can
 * mark the charge paid on the server's stub, and hands the screen's result back to the screen that
 * paid. Its static testResult and testErrorMsg fields decide that result, so they are cleared
 * after every test. Balances are read straight from the injected TPayService.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.BuyTicketsActivity_;
import com.belnevia.msc.b.activities.IdentityLevelActivity_;
import com.belnevia.msc.b.activities.JobRefreshActivity_;
import com.belnevia.msc.b.activities.PayCenterActivity_;
import com.belnevia.msc.b.activities.PayResultActivity_;
import com.belnevia.msc.b.activities.PaymentDetailActivity_;
import com.belnevia.msc.b.activities.UpdateIdentityActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.pay.TTChannel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {

    @After
    public void unpaid() {
        // Both fields are static and outlive a single test, so clearing them keeps one test's
        // payment outcome from reaching the next.
        PaymentActivity.testResult = null;
        PaymentActivity.testErrorMsg = null;
    }

    /** Starts the app (the splash keeps the server's web address) and signs in. */
    static void signIn() {
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
    }

    /**
     * Signs in, then starts cls directly instead of tapping through to it.
     */
    static <T extends Activity> T open(Class<T> cls) {
        signIn();
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * The service counts in hundredths of a yuan: a balance shown as 120.00 comes back as 12000.
     */
    static int balance(TAType type) throws Exception {
        return MscGuice.getInjector().getInstance(TPayService.Iface.class).getBalance(type);
    }

    /**
     * The payment screen the payer started (the manifest's alias of the Ping++ screen) answers;
     * when the billing service is to have been paid, the charge is marked paid first. Returns the charge.
     */
    static JsonObject pay(Activity payer, boolean paid) throws Exception {
        Intent i = started();
        // The payer starts its own alias of the payment screen, so the check resolves the intent
        // and compares the alias's target activity.
        assertEquals(PaymentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(i, 0).activityInfo.targetActivity);
        // The charge arrives as JSON in the intent extra; its order_no, amount and channel are
        // what the tests read.
        JsonObject charge = JsonParser.parseString(i.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getAsJsonObject();
        if (paid) {
            // With paid false, testResult keeps whatever the test set, or null after cleanup, and
            // the server's charge stays unpaid.
            PaymentActivity.testResult = "success";
            // POSTing the charge's order number to the server's stub marks that charge paid before
            // the screen answers, so the balance has already changed when the payer reads the
            // result.
            HttpURLConnection c = (HttpURLConnection) new URL(webUrl + "/stub/pay?charge="
                    + charge.get("order_no").getAsString()).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        }
        // Builds the payment screen from the same intent, runs it through setup, and returns its
        // result to the payer as its activity result.
        returnResult(payer, Robolectric.buildActivity(PaymentActivity.class, i).setup().get());
        return charge;
    }

    // The wallet shows the balance and leads to top-up, history, job refresh and instructions.
    @Test
    public void walletShowsBalanceAndItsPages() {
        PayCenterActivity_ c = open(PayCenterActivity_.class);
        waitUntil("the balance", () -> screen(c).contains("120.00|"));
        click(c, R.id.btnAction);
        assertEquals(BuyTicketsActivity_.class.getName(), started().getComponent().getClassName());
        click(c, R.id.rlBalanceDetail);
        assertEquals(PaymentDetailActivity_.class.getName(), started().getComponent().getClassName());
        click(c, R.id.rlRefresh);
        assertEquals(JobRefreshActivity_.class.getName(), started().getComponent().getClassName());
        click(c, R.id.rlPayInstructions);
        // Each tap is checked by the intent it started. The instructions page is a web page opened
        // with its address in the webUrl extra.
        assertEquals(webUrl + "/pub/html/qa/czsm-b.html", started().getStringExtra("webUrl"));
    }

    // A top-up the payment screen leaves unpaid shows the failure; a paid one shows success
    // and the wallet shows the new balance.
    @Test
    public void topUp() throws Exception {
        PayCenterActivity_ c = open(PayCenterActivity_.class);
        click(c, R.id.btnAction);
        BuyTicketsActivity_ b = next(BuyTicketsActivity_.class);
        waitUntil("the amounts", () -> screen(b).contains("10.00元|"));
        click(b, R.id.btnSureBuy);
        // The default amount of 10.00 yuan is charged as 1000. Left unpaid, it shows the failure
        // screen and closes the top-up screen.
        assertEquals(1000, pay(b, false).get("amount").getAsInt());
        PayResultActivity_ fail = next(PayResultActivity_.class);
        assertTrue(screen(fail).contains("充值失败！|") && b.isFinishing());
        click(fail, R.id.tvMobile);
        assertEquals("tel:4000123456", started().getDataString());
        // The failed top-up leaves the balance at 120.00.
        assertEquals(12000, balance(TAType.WALLET_EMP));

        click(c, R.id.btnAction);
        BuyTicketsActivity_ b2 = next(BuyTicketsActivity_.class);
        waitUntil("the amounts", () -> screen(b2).contains("10.00元|"));
        click(b2, R.id.rlValue);
        // The second entry of the amount dialog is 50.00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(screen(b2).contains("50.00元|"));
        click(b2, R.id.btnSureBuy);
        // No method was tapped on this screen, and the charge goes out as alipay.
        assertEquals("alipay", pay(b2, true).get("channel").getAsString());
        assertTrue(screen(next(PayResultActivity_.class)).contains("充值成功！|"));
        // 120.00 plus 50.00 gives 170.00, which the service reports as 17000.
        waitUntil("the new balance", () -> screen(c).contains("170.00|"));
        assertEquals(17000, balance(TAType.WALLET_EMP));
    }

    // Rules: no payment method picked; WeChat Pay without the WeChat app.
    @Test
    public void topUpRules() throws Exception {
        BuyTicketsActivity_ b = open(BuyTicketsActivity_.class);
        waitUntil("the amounts", () -> screen(b).contains("10.00元|"));
        // Tapping the method that starts selected clears it, so confirming then asks for a payment
        // method.
        click(b, R.id.rlAliPay);
        click(b, R.id.btnSureBuy);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(b, R.id.rlWxPay);
        // These fields are set before the confirm so that the payment screen built in pay()
        // answers with this error; pay(b, false) leaves them as they are.
        PaymentActivity.testResult = "invalid";
        PaymentActivity.testErrorMsg = "wx_app_not_installed";
        click(b, R.id.btnSureBuy);
        assertEquals("weixin", pay(b, false).get("channel").getAsString());
        assertEquals("没有检测到您安装了微信客户端，无法通过微信支付", ShadowToast.getTextOfLatestToast());
        // After the error toast, the top-up screen stays open.
        assertTrue(!b.isFinishing());
    }

    // The history lists the wallet's transactions, newest first, with amounts and status
    // labels; a charge not yet paid is pending.
    @Test
    public void transactionHistory() throws Exception {
        signIn();
        // Creates an unpaid 10.00 charge directly through the service, so the history has a
        // pending row at the top.
        MscGuice.getInjector().getInstance(TPayService.Iface.class).charge(1000, TTChannel.ALIPAY, TAType.WALLET_EMP);
        PaymentDetailActivity_ d = start(PaymentDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), PaymentDetailActivity_.class));
        waitUntil("the rows", () -> rowsOf(d.findViewById(R.id.list_view)).size() == 4);
        String rows = "";
        for (View r : rowsOf(d.findViewById(R.id.list_view))) rows += shown(r) + "\n";
        // Rows are checked newest first: the pending top-up, an urgent-hiring fee, a paid top-up,
        // then a job refresh. The assert prints all rows if the pattern fails.
        assertTrue(rows, rows.matches("(?s)\\+10.00\\|钱包充值\\|处理中\\|.*\n-20.00\\|急招服务\\|完成\\|.*\n\\+150.00\\|钱包充值\\|完成\\|.*\n-10.00\\|刷新岗位：车展礼仪\\|完成\\|.*\n"));
    }

    // The credit page shows the level, score and earnest money, and the credit history.
    @Test
    public void creditLevelAndHistory() {
        IdentityLevelActivity_ l = open(IdentityLevelActivity_.class);
        waitUntil("the credit", () -> screen(l).contains("您当前的信用85分|"));
        assertTrue(screen(l).contains("信用优秀|") && screen(l).contains("诚意金余额：100元|"));
        waitUntil("the history", () -> rowsOf(l.findViewById(R.id.list_view)).size() == 5);
        // The list is newest first, so index 4 holds the oldest of the five entries.
        View oldest = rowsOf(l.findViewById(R.id.list_view)).get(4);
        assertTrue(shown(oldest), shown(oldest).matches("完成企业认证\\|.*\\|\\+40分\\|"));
        // The second child of the pager holds the introduction, whose first row is a WebView.
        View intro = ((android.view.ViewGroup) l.findViewById(R.id.qa_mainlist_view_pager)).getChildAt(1);
        android.webkit.WebView page = rowsOf(intro.findViewById(R.id.list_view)).get(0).findViewById(R.id.web_view);
        assertEquals(webUrl + "/pub/html/article/b-credit-intro.html", shadowOf(page).getLastLoadedUrl());
    }

    // Earnest money of 500 yuan is paid through the payment screen (tapping the chosen 100 keeps
    // it); the withdrawal is a web page.
    @Test
    public void earnestMoney() throws Exception {
        IdentityLevelActivity_ l = open(IdentityLevelActivity_.class);
        waitUntil("the credit", () -> screen(l).contains("诚意金余额：100元|"));
        click(l, R.id.btnAction);
        UpdateIdentityActivity_ u = next(UpdateIdentityActivity_.class);
        waitUntil("the earnest money", () -> screen(u).contains("100.00元|"));
        // The 100 option starts chosen. Tapping it keeps it chosen, and tapping 500 then picks
        // 500.
        click(u, R.id.btn_100_ticket);
        click(u, R.id.btn_500_ticket);
        click(u, R.id.btnSureUpdate);
        // 500 yuan is charged as 50000.
        assertEquals(50000, pay(u, true).get("amount").getAsInt());
        assertTrue(screen(next(PayResultActivity_.class)).contains("充值成功！|"));
        // The earlier 100 plus the new 500 gives 600 yuan, which the service reports as 60000.
        assertEquals(60000, balance(TAType.TRUST_EMP));

        UpdateIdentityActivity_ u2 = start(UpdateIdentityActivity_.class, new Intent(l, UpdateIdentityActivity_.class));
        waitUntil("the new earnest money", () -> screen(u2).contains("600.00元|"));
        // As on the top-up screen, tapping the method that starts selected clears it, so
        // confirming asks for a payment method.
        click(u2, R.id.rlAliPay);
        click(u2, R.id.btnSureUpdate);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The action opens the withdrawal as a page in the in-app browser.
        click(u2, R.id.action_go_wrapper);
        Intent web = started();
        assertEquals(WebBroswerActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals(webUrl + "/mbp?__noheader=1#/withdraw-trust-cash", web.getStringExtra("webUrl"));
    }
}
