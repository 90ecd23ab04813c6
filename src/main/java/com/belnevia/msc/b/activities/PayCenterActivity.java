/*
 * Shows the WALLET_EMP wallet balance and opens the top-up, balance-detail, payment-instruction
 * and job-refresh screens. The balance comes from getBalance in hundredths and is shown with two
 * decimals. It is fetched once when the views are ready and again after a local
 * ACTION_UPDATE_ACCOUNT broadcast, such as the one sent after a successful withdrawal.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TPayService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pay_center)
public class PayCenterActivity extends BaseActivity {
    /**
     * Action of the local broadcast that triggers a delayed reload of the balance.
     */
    public static final String ACTION_UPDATE_ACCOUNT = "com.belnevia.msc.b.updateaccount";

    @ViewById
    RelativeLayout rlBalanceDetail, rlPayInstructions, rlRefresh;
    @ViewById
    Button btnAction;
    @ViewById
    ImageView ivMoney;
    @ViewById
    LinearLayout llMoney;
    @ViewById
    TextView tvWalletValue, tvRefreshLabel, tvRefreshTip;

    @Inject
    TPayService.AsyncIface payService;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.string_title_paycenter);
    }

    @AfterViews
    void afterViews() {
        payService.getBalance(TAType.WALLET_EMP, new Callback<Integer>() {
            @Override
            public void onComplete(Integer result) {
                // For example 2500 hundredths become 25.0 and show as "25.00".
                float accountValue = result / 100f;
                tvWalletValue.setText(String.format("%.2f", accountValue));
            }
        });
    }

    @Click
    void btnAction() {
        BuyTicketsActivity_.intent(this).start();
    }

    @Click
    void rlBalanceDetail() {
        PaymentDetailActivity_.intent(this).start();
    }

    @Click
    void rlPayInstructions() {
        // The page URL is built by AppUtils from a relative path.
        WebBroswerActivity_.intent(this).webUrl(AppUtils.getWebUrl(getApplicationContext(), "/pub/html/qa/czsm-b.html"))
                .start();
    }

    @Click
    void rlRefresh() {
        JobRefreshActivity_.intent(this).start();
    }

    /**
     * Registered as a local receiver, so only broadcasts sent through LocalBroadcastManager reach
     * it.
     */
    @Receiver(actions = ACTION_UPDATE_ACCOUNT, local = true)
    void refreshAccount(Intent intent) {
        delayGetBalance();
    }

    /**
     * Runs on the main thread 2000 ms after being called, then fetches and shows the balance the
     * same way afterViews does.
     */
    @UiThread(delay = 2000)
    void delayGetBalance() {
        payService.getBalance(TAType.WALLET_EMP, new Callback<Integer>() {
            @Override
            public void onComplete(Integer result) {
                float accountValue = result / 100f;
                tvWalletValue.setText(String.format("%.2f", accountValue));
            }
        });
    }
}
