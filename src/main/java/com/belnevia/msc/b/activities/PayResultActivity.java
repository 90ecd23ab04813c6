/*
 * Shows the outcome of a top-up from the blSuccess extra. The heading text and color, the
 * description and the icon all switch on that flag, and the failure panel llFail is visible only
 * on failure. Tapping tvMobile hands a fixed tel: URI to launcherHandler.
 */
package com.belnevia.msc.b.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_pay_result)
public class PayResultActivity extends BaseActivity{

    /**
     * Stays false when the extra is absent, which shows the failure layout.
     */
    @Extra
    boolean blSuccess;
    @ViewById
    ImageView ivResult;
    @ViewById
    TextView tvResult, tvDesc, tvMobile;
    @ViewById
    LinearLayout llFail;
    @StringRes(R.string.pay_result_fail)
    String pay_result_fail;
    @StringRes(R.string.pay_result_success)
    String pay_result_success;
    @ColorRes(R.color.qa_color_fd6e41)
    int qa_color_fd6e41;
    @ColorRes(R.color.qa_color_2b2b2b)
    int qa_color_2b2b2b;
    @Bean
    LauncherHandler launcherHandler;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName("充值");
    }

    @AfterViews
    void afterViews() {
        if (blSuccess) {
            tvResult.setText("充值成功！");
            tvResult.setTextColor(qa_color_fd6e41);
            tvDesc.setText(pay_result_success);
            // llFail is hidden on success and shown on failure, so its visibility depends only on
            // blSuccess.
            llFail.setVisibility(View.GONE);
            ivResult.setImageResource(R.mipmap.b_bounced_ic_money);
        } else {
            tvResult.setText("充值失败！");
            tvResult.setTextColor(qa_color_2b2b2b);
            tvDesc.setText(pay_result_fail);
            llFail.setVisibility(View.VISIBLE);
            ivResult.setImageResource(R.mipmap.b_bounced_ic_fall);
        }
    }

    @Click
    void tvMobile() {
        // The number in the URI is fixed in code.
        launcherHandler.startTel(this, "tel:4000123456");
    }
}
