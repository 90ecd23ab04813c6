/*
 * Lets a user start a password reset by phone. The number field is prefilled from the device's
 * line number, and the phone validation view reads the number back through the listener methods.
 * The reset button sends the number and the validation code to the user service, and a successful
 * call returns a token that goes as the verify code to the reset activity, started for result with
 * request code 0. When that activity returns RESULT_OK, onResult closes the host activity, and
 * both outcomes of the call are recorded through track.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.PasswordResetActivity_;
import com.belnevia.msc.b.views.PhoneValidateView;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringStyleCheck;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FromHtml;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_password_retrived_phone)
public class PasswordRetrivedPhoneFragment extends BaseFragment implements
        PhoneValidateView.OnRetrivedPhoneListener {

    /**
     * Injected service used here only for getVerifyToken.
     */
    @Inject
    TUserService.AsyncIface userService;

    @ViewById
    EditText passwordRetrivedPhone;

    @ViewById
    Button passwordRetrivedPhoneReset;

    @FromHtml(R.string.password_retrived_phone_text)
    @ViewById(R.id.passwordRetrivedPhoneText)
    TextView textView;

    @ViewById
    PhoneValidateView phoneValidateView;

    @SystemService
    TelephonyManager telephonyManager;

    @AfterViews
    void initView() {
        // The line number may be unavailable on some devices; setSelection then moves the cursor
        // after whatever text was set, so the user edits at the end.
        passwordRetrivedPhone.setText(telephonyManager.getLine1Number());
        passwordRetrivedPhone.setSelection(passwordRetrivedPhone.getText().length());
        phoneValidateView.setOnRetrivedPhoneListener(this);
    }

    @Override
    public String getRetrivedPhone() {
        return passwordRetrivedPhone.getText().toString();
    }

    @Override
    public boolean isRegister() {
        // Tells the validation view that this is not the registration flow.
        return false;
    }

    public void handleVerifyCode(String code) {
        // Forwards a received verify code to the validation view under the same tracking category
        // that track uses.
        phoneValidateView.trackWhenGetVerifyCode(code, "忘记密码");
    }

    @Click
    void passwordRetrivedPhoneReset() {
        // Checks run in order: empty number, empty code, then format, and the first failure shows
        // its toast and stops. The pattern accepts exactly 11 digits starting with 1, so
        // 13800000000 passes while 23800000000 or the 10-digit 1380000000 fail.
        final String text = passwordRetrivedPhone.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getActivity(), R.string.password_retrived_phone_please);
            return;
        }

        final String validate = phoneValidateView.getPhoneValidateText();
        if (TextUtils.isEmpty(validate)) {
            ToastUtils.show(getActivity(), R.string.password_retrived_phone_validate_please);
            return;
        }

        if (!StringStyleCheck
                .checkStringStyle(text, "^(1\\d{10})$")) {
            ToastUtils.show(getActivity(), R.string.password_retrived_phone_please_error);
            return;
        }

        // Progress is shown before the call and hidden in both callbacks.
        ProgressUtils.showProgress(getActivity());
        userService.getVerifyToken(text, validate, new Callback<String>() {

            @Override
            public void onComplete(String result) {
                Log.i("ddd", "getVerifyToken result received");
                track(text, "成功");
                // The returned token travels as the verifyCode extra, and request code 0 matches
                // the onResult handler.
                PasswordResetActivity_.intent(PasswordRetrivedPhoneFragment.this).verifyCode(result).startForResult(0);
                ProgressUtils.hideProgress();
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                track(text, "失败");
                ProgressUtils.hideProgress();
            }
        });
    }

    /**
     * Sends the entered number and an outcome label under a fixed event category and action,
     * through appTrackService inherited from the base class.
     */
    private void track(String text, String result) {
        List<String> labels = new ArrayList<>();
        labels.add(text);
        labels.add(result);
        appTrackService.track("忘记密码", "重置密码", labels);
    }

    @OnActivityResult(0)
    void onResult(int resultCode, Intent data) {
        // Any other result code leaves this screen open so the user can retry.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
