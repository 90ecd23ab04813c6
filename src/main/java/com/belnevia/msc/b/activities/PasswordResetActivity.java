/*
 * Sets a new password during password recovery. Both entries are checked in order: neither may be
 * empty, they must match, they need at least six characters, and they must be six to fifteen ASCII
 * letters or digits. Each failed check shows its own toast and stops there. Only then is
 * resetPassword called with the verifyCode extra; success closes the activity with RESULT_OK, and
 * an error leaves the form open.
 */
package com.belnevia.msc.b.activities;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringStyleCheck;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 重置密码页面
 */
@EActivity(R.layout.activity_pw_reset)
public class PasswordResetActivity extends BaseActivity {
    @ViewById
    EditText passwordNewFirst;
    @ViewById
    EditText passwordNewSecond;
    @ViewById
    Button passwordResetNewSubmit;
    /**
     * Code from an earlier step, sent unchanged together with the new password.
     */
    @Extra
    String verifyCode;

    @Inject
    TUserService.AsyncIface userService;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.password_reset);
    }

    @Click
    void passwordResetNewSubmit() {
        String newFirst = passwordNewFirst.getText().toString();
        String newSecond = passwordNewSecond.getText().toString();
        if (TextUtils.isEmpty(newFirst) || TextUtils.isEmpty(newSecond)) {
            ToastUtils.show(this, R.string.password_reset_new_please);
        } else {
            if (!newFirst.equals(newSecond)) {
                ToastUtils.show(this, R.string.password_reset_new_equal);
            } else if (newFirst.length() < 6) {
                ToastUtils.show(this, R.string.password_reset_new_short);
            } else if (!StringStyleCheck.checkStringStyle(newFirst,"^[a-zA-Z0-9]{6,15}+$")) {
                ToastUtils.show(this, R.string.password_reset_new_error);
            } else {
                Log.i("ddd", "resetPassword request");
                // The progress indicator is hidden both on success and in the AppException
                // handler.
                ProgressUtils.showProgress(this);
                userService.resetPassword(verifyCode, newFirst, new Callback<Void>() {
                    @Override
                    public void onComplete(Void result) {
                        Log.i("ddd", "resetPassword");
                        ToastUtils.show(getApplicationContext(), R.string.password_reset_new_submit_success);
                        // RESULT_OK tells the caller that the reset succeeded.
                        setResult(RESULT_OK);
                        finish();
                        ProgressUtils.hideProgress();
                    }

                    @Override
                    public void onError(AppException ex) {
                        super.onError(ex);
                        ProgressUtils.hideProgress();
                    }
                });
            }
        }
    }
}
