/*
 * Hosts the phone-based password retrieval fragment in R.id.content under a "找回密码" title.
 * Verification codes that reach handleVerifyCode are passed on to that fragment.
 */
package com.belnevia.msc.b.activities;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.PasswordRetrivedPhoneFragment;
import com.belnevia.msc.b.fragments.PasswordRetrivedPhoneFragment_;
import com.belnevia.msc.b.views.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_find_pw)
public class FindPwActivity extends BaseActivity {

    /**
     * Built when the activity object is created, so handleVerifyCode always has a fragment to
     * forward to.
     */
    PasswordRetrivedPhoneFragment fragment = PasswordRetrivedPhoneFragment_.builder().build();

    @AfterViews
    void init() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName("找回密码");

    }

    @Override
    protected void handleVerifyCode(String code) {
        fragment.handleVerifyCode(code);
    }
}
