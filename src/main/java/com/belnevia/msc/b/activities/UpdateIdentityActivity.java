/*
 * Lets the user buy a trust deposit ticket of one of two fixed amounts and pay for it through one
 * of two channels. On start it preselects cbAliPay and the 100 button, and it fetches the
 * TRUST_EMP balance into tvTrustValue. The two buttons and the two check boxes each act as a pair
 * where selecting one clears the other, and the check-change handlers keep channel in step with
 * the checked box. btnSureUpdate turns the selected button into an amount, asks payService for a
 * charge and hands the returned value to a payment activity; onPayResult reads its outcome and
 * opens the result screen or shows a toast.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.ComponentName;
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
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.pay.TTChannel;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.activity_update_indentity)
public class UpdateIdentityActivity extends BaseActivity {
    /**
     * Ties the startActivityForResult call in btnSureUpdate to onPayResult.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    @Inject
    TPayService.AsyncIface payService;
    @ViewById
    RelativeLayout rlAliPay;
    @ViewById
    Button btnSureUpdate;
    @ViewById
    ImageView ivWxPay;
    @ViewById
    ImageView ivAliPay;
    @ViewById
    TextView tvWxPayTitle;
    @ViewById
    TextView tvAliPayTitle;
    @ViewById
    CheckBox cbAliPay;
    @ViewById
    CheckBox cbWxPay;
    @ViewById
    RelativeLayout rlWxPay;
    @ColorRes(R.color.qa_color_1bcd90)
    int green;
    @ViewById
    Button btn_100_ticket;
    @ViewById
    Button btn_500_ticket;
    @ColorRes(R.color.white)
    int white;
    @ViewById
    TextView tvTrustValue;

    /**
     * Amount in hundredths of the displayed unit, so 10000 shows as 100.00; btnSureUpdate
     * overwrites it with 10000 or 50000 depending on the selected button.
     */
    private int chargeValue = 10000;
    /**
     * Set only when a box becomes checked. Unchecking a box leaves the previous value in place, so
     * btnSureUpdate relies on its own check that one box is checked.
     */
    private TTChannel channel;

    @AfterViews
    void afterViews() {
        // Makes cbAliPay the default choice; channel follows from aliCheckChange whenever this box
        // becomes checked.
        cbAliPay.setChecked(true);
        initBtn();
        // The balance arrives in hundredths. On failure the label falls back to chargeValue, so it
        // shows 100.00元 rather than staying empty.
        payService.getBalance(TAType.TRUST_EMP, new AsyncMethodCallback<Integer>() {

            @Override
            public void onComplete(Integer integer) {
                bindDefaultTrustValue(integer);
            }

            @Override
            public void onError(Exception e) {
                float value = chargeValue / 100f;
                tvTrustValue.setText(String.format("%.2f元", value));
            }
        });
    }

    /**
     * Selects the 100 ticket, deselects the 500 one and recolours both so the text colour matches
     * the selection; the 100 button's click handler reuses it.
     */
    private void initBtn() {
        btn_100_ticket.setSelected(true);
        btn_500_ticket.setSelected(false);
        setSelectedButton(btn_100_ticket, btn_100_ticket.isSelected());
        setSelectedButton(btn_500_ticket, btn_500_ticket.isSelected());
    }

    /**
     * Divides by 100 to get two decimals, so 12345 becomes 123.45 followed by 元.
     */
    private void bindDefaultTrustValue(Integer integer) {
        float value = integer / 100f;
        tvTrustValue.setText(String.format("%.2f", value) + "元");
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.withdraw);
        titleBar.setTitleName(R.string.buy_earnest_ticket);
    }

    /**
     * The __noheader flag in this path makes WebBroswerActivity hide its title bar once the page
     * starts loading.
     */
    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
        String url = AppUtils.getWebUrl(MsbApplication.getInstance(), "/mbp?__noheader=1#/withdraw-trust-cash");
        WebBroswerActivity_.intent(this).webUrl(url).start();
    }

    /**
     * Tapping the row flips its box; if this checks it, aliCheckChange then unchecks the other
     * box.
     */
    @Click
    void rlAliPay() {
        if (cbAliPay.isChecked()) {
            cbAliPay.setChecked(false);
        } else {
            cbAliPay.setChecked(true);
        }
    }

    @Click
    void rlWxPay() {
        if (cbWxPay.isChecked()) {
            cbWxPay.setChecked(false);
        } else {
            cbWxPay.setChecked(true);
        }
    }


    @Click(R.id.btn_100_ticket)
    void click100Ticket() {
        initBtn();
    }

    @Click(R.id.btn_500_ticket)
    void click500Ticket() {
        btn_100_ticket.setSelected(false);
        btn_500_ticket.setSelected(true);
        setSelectedButton(btn_100_ticket, btn_100_ticket.isSelected());
        setSelectedButton(btn_500_ticket, btn_500_ticket.isSelected());
    }

    /**
     * Only the checked transition acts. Clearing cbWxPay fires wXCheckChange with false, which
     * does nothing, so the two handlers never call each other in a loop.
     */
    @CheckedChange(R.id.cb_ali_pay)
    void aliCheckChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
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
    void btnSureUpdate() {
        if (cbAliPay.isChecked() || cbWxPay.isChecked()) {
            // Only two amounts exist: a selected 100 button maps to 10000, and anything else maps
            // to 50000.
            chargeValue = btn_100_ticket.isSelected() ? 10000 : 50000;
            payService.charge(chargeValue, channel, TAType.TRUST_EMP, new com.belnevia.msc.core.client.Callback<TNPair>() {
                @Override
                public void onComplete(TNPair result) {
                    Log.d("ylm", "result is:" + result);
                    // The charge string from result.getValue() goes to the app's
                    // WXPayEntryActivity under the charge extra key, and its answer comes back to
                    // onPayResult.
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    ComponentName componentName = new ComponentName(packageName,
                            packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result.getValue());
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                }
            });
        } else {
            ToastUtils.show(getApplicationContext(), "请选择支付方式");
        }
    }

    /**
     * Result codes other than RESULT_OK are ignored. success opens the result screen, broadcasts
     * the account-update action so listeners can refresh, and closes this screen. fail opens the
     * result screen with false. invalid together with wx_app_not_installed only shows a toast and
     * keeps this screen open. Any other outcome does nothing.
     */
    @OnActivityResult(REQUEST_CODE_PAYMENT)
    void onPayResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            if ("success".equalsIgnoreCase(result)) {
                PayResultActivity_.intent(this).blSuccess(true).start();
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.belnevia.msc.b.updateaccount"));
                finish();
            } else if ("fail".equalsIgnoreCase(result)) {
                PayResultActivity_.intent(this).blSuccess(false).start();
                finish();
            } else if ("invalid".equalsIgnoreCase(result) && "wx_app_not_installed".equalsIgnoreCase(errorMsg)) {
                ToastUtils.show(getApplicationContext(),"没有检测到您安装了微信客户端，无法通过微信支付");
            }
        }
    }


    /**
     * Uses white text when selected and green otherwise.
     */
    private void setSelectedButton(Button btn, boolean isSelected) {
        btn.setTextColor(isSelected ? white : green);
    }

}
