// Stand-in for the Ping++ payment screen, com.pingplusplus.android.PaymentActivity, written from
// the app's callers (BuyTicketsActivity, UpdateIdentityActivity). The app starts it (through the
// manifest's activity-alias <package>.wxapi.WXPayEntryActivity) for a result, with the charge in
// the extra EXTRA_CHARGE; it answers RESULT_OK with the extra "pay_result".
//
// Payment is a billing service that is not reached from here: the screen always answers unpaid,
// pay_result "fail" (which the app shows as a failed top-up), and finishes.
//
// Test hook: the static field testResult, when non-null, is answered instead (e.g. "success",
// "cancel", "invalid"), with testErrorMsg as the extra "error_msg" when non-null. Only tests set
// them; the app and the program's run never do.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    /** Set only by tests: the pay_result to answer instead of "fail". */
    public static volatile String testResult;
    /** Set only by tests: the error_msg to answer with testResult. */
    public static volatile String testErrorMsg;

    /** The charge of the last payment started (for tests to see what was asked). */
    public static volatile String lastCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastCharge = getIntent().getStringExtra(EXTRA_CHARGE);
        String result = testResult;
        Intent data = new Intent();
        if (result != null) {
            data.putExtra("pay_result", result);
            if (testErrorMsg != null) {
                data.putExtra("error_msg", testErrorMsg);
            }
        } else {
            data.putExtra("pay_result", "fail");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
