/*
 * Withdraws the account balance. The balance to show arrives as the integer extra "trustAttr" in
 * hundredths and is shown with two decimals, while the refund-time text comes from getAccount. The
 * withdraw button opens a confirm dialog whose positive button, identified by WITHDRAW, leads to
 * the refund call. On success a local ACTION_UPDATE_ACCOUNT broadcast lets PayCenterActivity
 * reload its balance, and this activity closes together with those below it that share its
 * affinity.
 */
package com.belnevia.msc.b.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.msc.openapi.pay.TAccount;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 余额提现
 */
@Deprecated
@EActivity(R.layout.activity_money_withdraw)
public class MoneyWithDrawActivity extends BaseActivity {
    /**
     * Dialog id passed to showSncStyleDialog and matched again in onClickDialogPositiveButton.
     */
    private static final int WITHDRAW = 1;

    /**
     * Balance in hundredths of a yuan; 0 when the extra is missing.
     */
    int trustAttr = 0;

    @ViewById(R.id.tv_usable_balance)
    TextView tvBalance;

    @ViewById(R.id.tv_withdraw_time)
    TextView tvRefundDesc;

    @ViewById(R.id.btn_sure_withdraw)
    Button btnWithdraw;

    @Inject
    TPayService.AsyncIface tPayService;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);

        titleBar.setMode(3);
        titleBar.setTitleName(R.string.money_withdraw);
        titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftToggleDomainAction() {

            }

            @Override
            public void onRightSecondryAction() {

            }

            @Override
            public void onLeftActionChanged() {
                finish();
            }

            @Override
            public void onRightActionChanged() {

            }
        });
    }

    @AfterViews
    void afterViews() {
        trustAttr = getIntent().getIntExtra("trustAttr", 0);
        // For example 12345 becomes 123.45 and is shown as "123.45元".
        float accountValue = trustAttr / 100f;
        tvBalance.setText(String.format("%.2f", accountValue) + "元");
        setWithDrawTime();
    }

    private void setWithDrawTime() {
        tPayService.getAccount(new Callback<TAccount>() {
            @Override
            public void onComplete(TAccount result) {
                // Text stored under the "trustRefundDesc" account attribute; a missing key yields
                // null.
                String refundDesc = result.getAttrs().get("trustRefundDesc");
                LogUtil.d("cj", "refundDesc:" + refundDesc);
                tvRefundDesc.setText(refundDesc);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
            }
        });
    }

    @Click
    void btn_sure_withdraw() {
        showSncStyleDialog(WITHDRAW, R.string.withdraw_dialog_tip, R.string.action_ok, R.string.action_cancel);
    }

    @Override
    protected void onClickDialogPositiveButton(int what) {
        // Only the WITHDRAW dialog starts a refund; other ids fall through and do nothing.
        switch (what) {
            case WITHDRAW:
                withdraw();
                break;
        }
    }

    private void withdraw() {
        // The progress indicator shown here is hidden again in both the AppException handler and
        // the success handler.
        ProgressUtils.showProgress(this);
        tPayService.refund(new Callback<String>() {
            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                ProgressUtils.hideProgress();
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onComplete(String result) {
                ProgressUtils.hideProgress();
                // PayCenterActivity listens for this action locally and fetches its balance again
                // two seconds later.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                        new Intent(PayCenterActivity.ACTION_UPDATE_ACCOUNT));
                ToastUtils.show(getApplicationContext(), result);
                // finishAffinity needs API 16, which is why the TargetApi annotation is present;
                // it closes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();
            }
        });
    }
}
