/*
 * Lets the user pick a top-up amount and a payment channel, asks payService for a charge, and
 * hands that charge to a payment screen. afterViews loads the account; its wallet_emp_amount
 * attribute lists the allowed amounts in hundredths and fills chargeValue and ticketValues.
 * rlValue then lets the user switch amount. The two check boxes act as a radio pair, and their
 * handlers set channel. btnSureBuy sends chargeValue and channel to charge and starts the payment
 * activity for a result. onPayResult routes the returned pay_result to the result page, a refresh
 * broadcast or a toast.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TAccount;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.pay.TTChannel;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_buy_tickets)
public class BuyTicketsActivity extends BaseActivity {
    /**
     * Request code that ties the payment activity started in btnSureBuy to onPayResult.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    @ViewById
    Button btnSureBuy;
    @ViewById
    RelativeLayout rlAliPay;
    @ViewById
    RelativeLayout rlWxPay;
    @ViewById
    RelativeLayout rlValue;
    @ViewById
    ImageView ivAliPay;
    @ViewById
    ImageView ivWxPay;
    @ViewById
    TextView tvAliPayTitle;
    @ViewById
    TextView tvWxPayTitle;
    @ViewById
    TextView tvValue;
    @ViewById
    CheckBox cbAliPay;
    @ViewById
    CheckBox cbWxPay;
    @ViewById
    TextView tvTip;
    @Inject
    TPayService.AsyncIface payService;

    private TAccount account;
    /**
     * Raw amounts from the account attribute, in hundredths. rlValue indexes this array with the
     * dialog position, so it must stay in the same order as ticketValues.
     */
    private String[] ticketArrays;
    /**
     * Display labels built from ticketArrays in the same order, e.g. "500" becomes "5.00元".
     */
    private String[] ticketValues;
    /**
     * Set only by the check-box handlers. Unchecking a box leaves the last channel in place, which
     * is why btnSureBuy checks the boxes rather than this field.
     */
    private TTChannel channel;
    /**
     * Amount sent to charge, in the same hundredths unit as ticketArrays.
     */
    private int chargeValue;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);

        titleBar.setMode(3);
        titleBar.setTitleName(R.string.string_title_buy_tickets);
    }

    @AfterViews
    void afterViews() {
        // Default amount used until the account reply arrives; the first listed amount replaces it
        // once it does.
        chargeValue = 5000;
        // Pre-selects Alipay; aliCheckChange reacts to this change by clearing WeChat and setting
        // channel to ALIPAY.
        cbAliPay.setChecked(true);
        payService.getAccount(new Callback<TAccount>(){

            @Override
            public void onComplete(TAccount result) {
                account = result;
                String str = (String) account.getAttrs().get("wallet_emp_amount");
                // A comma-separated list, e.g. "500,1000,2000" gives three amounts.
                ticketArrays = str.split(",");
                if (ticketArrays != null && ticketArrays.length > 0) {
                    ArrayList<String> lists = new ArrayList<String>();
                    for (String t : ticketArrays) {
                        int i = Integer.valueOf(t);
                        // Dividing by 100f gives two decimals for display: 1000 becomes 10.0 and
                        // is formatted as "10.00元".
                        float value = i/100f;
                        lists.add(String.format("%.2f", value) + "元");
                    }
                    ticketValues = lists.toArray(new String[]{});
                    // The first amount becomes the default selection, both on screen and in
                    // chargeValue.
                    tvValue.setText(ticketValues[0]);
                    chargeValue = Integer.valueOf(ticketArrays[0]);
                }
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
            }
        });
    }

    @Click
    void rlAliPay() {
        // Tapping the row toggles its box. Checking it triggers aliCheckChange; unchecking it
        // changes nothing else.
        if (cbAliPay.isChecked()) cbAliPay.setChecked(false);
        else cbAliPay.setChecked(true);
    }

    @Click
    void rlWxPay() {
        if (cbWxPay.isChecked()) cbWxPay.setChecked(false);
        else cbWxPay.setChecked(true);
    }

    @CheckedChange(R.id.cb_ali_pay)
    void aliCheckChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Keeps the two boxes exclusive. Unchecking WeChat here does not change channel,
            // because wXCheckChange ignores a false state.
            cbWxPay.setChecked(false);
            channel = TTChannel.ALIPAY;
        }
    }

    @CheckedChange(R.id.cb_wx_pay)
    void wXCheckChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cbAliPay.setChecked(false);
            channel = TTChannel.WEIXIN;
        }
    }

    @Click
    void rlValue() {
        // Does nothing until the account reply has filled ticketArrays.
        if (ticketArrays != null && ticketArrays.length > 0) {
            DialogUtil.showSingleChoiceDialog(this, ticketValues, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // which is the dialog position. It is valid because ticketValues was built in
                    // ticketArrays order, and the label is rebuilt the same way as in afterViews.
                    int i = Integer.valueOf(ticketArrays[which]);
                    float value = i/100f;
                    tvValue.setText(String.format("%.2f", value) + "元");
                    chargeValue = i;
                }
            });
        }
    }

    @Click
    void btnSureBuy() {
        // Guards on the boxes, not on channel, because channel keeps its old value after a box is
        // unchecked.
        if (!cbAliPay.isChecked() && !cbWxPay.isChecked()) {
            ToastUtils.show(getApplicationContext(), "请选择支付方式");
            return;
        }

        payService.charge(chargeValue, channel, TAType.WALLET_EMP, new Callback<TNPair>() {
            @Override
            public void onComplete(TNPair result) {
                Log.d("ylm", result.getValue());
                Intent intent = new Intent();
                String packageName = getPackageName();
                // Starts the payment entry activity in this app's own package and passes the
                // server's charge payload as an extra. Its answer comes back to onPayResult.
                ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result.getValue());
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
            }
        });

    }

    @OnActivityResult(REQUEST_CODE_PAYMENT)
    void onPayResult(int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result code leaves this screen open with no
        // message.
        if(resultCode == Activity.RESULT_OK){
            String result = data.getExtras().getString("pay_result");
			/* 处理返回值
			 * "success" - 支付成功
			 * "fail"    - 支付失败
			 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
			 */
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            if (errorMsg != null) {
                Log.d("ylm", errorMsg);
            }
            if ("success".equalsIgnoreCase(result)) {
                PayResultActivity_.intent(this).blSuccess(true).start();
                // The local broadcast lets listeners reload the account after a successful
                // payment.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.belnevia.msc.b.updateaccount"));
                finish();
            } else if ("fail".equalsIgnoreCase(result)) {
                PayResultActivity_.intent(this).blSuccess(false).start();
                finish();
            }else if("invalid".equalsIgnoreCase(result)){
                // An invalid result keeps this screen open so another channel can be chosen. The
                // toast appears only for the wx_app_not_installed error.
                if (errorMsg != null && "wx_app_not_installed".equalsIgnoreCase(errorMsg)) {
                    ToastUtils.show(getApplicationContext(), "没有检测到您安装了微信客户端，无法通过微信支付");
                }


            }
        }
    }
}
