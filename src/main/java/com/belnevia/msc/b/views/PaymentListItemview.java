/*
 * List cell for a payment transaction that shows the title, a signed amount, a list-formatted date
 * and a status name from PayUtils.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.core.util.PayUtils;
import com.belnevia.msc.openapi.pay.TTStatus;
import com.belnevia.msc.openapi.pay.TTransaction;
import com.belnevia.widget.utils.TimeUtility;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.payment_item_view)
public class PaymentListItemview extends BaseItemModel<TTransaction> {

    @ViewById
    TextView tv_amount, tv_title, tv_desc, tv_pay_status;

    @ColorRes
    int color_amount_negative, color_amount_positive;

    public PaymentListItemview(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        tv_title.setText(model.getContent().getTitle());
        // 0 is the fallback handed to NumUtils.defaultInteger, and the result is divided by 100
        // for display with two decimals.
        int iamount = NumUtils.defaultInteger(model.getContent().getAmount(), 0);
        float amount = iamount/100f;
        // Only positive amounts get a plus sign and the positive color; for example, 1250 shows
        // +12.50, -300 shows -3.00, and 0 shows 0.00 in the negative color.
        if (amount > 0) {
            tv_amount.setText("+" + String.format("%.2f", amount));
            tv_amount.setTextColor(color_amount_positive);
        } else {
            tv_amount.setText(String.format("%.2f", amount));
            tv_amount.setTextColor(color_amount_negative);
        }
        // The date likewise uses 0 as the fallback before TimeUtility.getListTime formats it.
        tv_desc.setText(TimeUtility.getListTime(NumUtils.defaultLong(model.getContent().getDate(), 0L)));
        bindStatus();
    }

    private void bindStatus() {
        TTStatus status = model.getContent().getStatus();
        tv_pay_status.setText(PayUtils.getStatusName(status));
    }
}
