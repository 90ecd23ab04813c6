/*
 * Registers a new account from a phone number, password, SMS code and optional invite code, then
 * moves to the complete-info screen. Clicking register runs preCheck and, only if every check
 * passes, registerUser, which builds a form and sends it in one async call. This activity is also
 * the listener for phoneValidateView: it supplies the phone number to that view, reports that the
 * flow is registration, and passes on verify codes that arrive through the base activity.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.PhoneValidateView;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.user.TSession;
import com.belnevia.msc.openapi.user.TUserForm;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringStyleCheck;
import com.belnevia.widget.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.b_activity_register)
public class BRegisterActivity extends BaseActivity implements PhoneValidateView.OnRetrivedPhoneListener{

    /**
     * Not read in this class; the success callback uses MsbApplication.getInstance() instead.
     */
    @App
    MsbApplication msbApplication;
    @Inject
    private TUserService.AsyncIface userService;
    @Inject
    private Session session;

    @ViewById(R.id.et_phone_num)
    EditText phoneEdit;
    @ViewById(R.id.et_password)
    EditText passwordEdit;
    @ViewById(R.id.cb_privacy)
    CheckBox checkBoxPrivacy;
    @ViewById(R.id.tv_privacy_protocol)
    TextView textPrivacyProtocol;
    @ViewById PhoneValidateView phoneValidateView;
    @ViewById(R.id.et_bdcode)
    EditText et_bdcode;
    @ViewById(R.id.btn_register)
    Button btnRegister;
    /**
     * Received from the login screen and forwarded to the complete-info screen.
     */
    @Extra
    TApp tApp;

    @AfterViews
    void initView() {
        phoneValidateView.setOnRetrivedPhoneListener(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.action_register);
    }

    /**
     * The form carries the trimmed phone and password, the SMS code from the validate view, and a
     * device id and channel read from the app context.
     */
    private void registerUser() {
        ProgressUtils.showProgress(this);

        final TUserForm userForm = new TUserForm();
        userForm.setMobile(phoneEdit.getText().toString().trim());
        userForm.setPassword(passwordEdit.getText().toString().trim());
        userForm.setVerifySms(phoneValidateView.getPhoneValidateText());

        userForm.setDeviceId(CommonUtil.getDeviceID(getApplicationContext()));
        userForm.setChannel(CommonUtil.getChannelB(getApplicationContext()));
        // The invite code is set only when it has text after trimming, so a blank field leaves it
        // unset on the form.
        if (!et_bdcode.getText().toString().trim().isEmpty()) {
            userForm.setInviteCode(et_bdcode.getText().toString().trim());
        }
        userService.registerUser(null, userForm, new Callback<TSession>() {
            @Override
            public void onComplete(TSession result) {
                ProgressUtils.hideProgress();
                // The session is bound before the user id and token are read from it; this screen
                // stays open under the complete-info screen, which also receives the registered
                // mobile.
                session.bind(result);
                MsbApplication.getInstance().setClientIdToPre(session.getUser().getId().toString());
                CommonUtil.openClient(getApplicationContext(), session.getToken(), session.getUser().getId().toString());
                BCompleteInfoActivity_.intent(BRegisterActivity.this)
                        .tApp(tApp)
                        .strRegisterPhone(userForm.getMobile())
                        .start();
            }

            @Override
            public void onError(AppException ex) {
                ProgressUtils.hideProgress();
                // Only errors with this code show their message as a toast; any other error just
                // hides the progress.
                if (ex.getCode() == 211) {
                    ToastUtils.show(getApplicationContext(),ex.getLocalizedMessage());
                }
            }

        });

    }


    /**
     * Checks run in order and stop at the first failure, with one toast each: empty fields, then
     * formats, then the privacy checkbox, then the network.
     */
    private boolean preCheck() {
        boolean checkRegister = false;
        if (phoneEdit.getText().length() == 0) {
            ToastUtils.show(this, R.string.password_retrived_phone_please);
        } else if (passwordEdit.getText().length() == 0) {
            ToastUtils.show(this, R.string.please_intput_password);
        } else if (phoneValidateView.getPhoneValidateText().length() == 0) {
            ToastUtils.show(this, R.string.please_intput_indentify_code);
        } else if (!StringStyleCheck.checkStringStyle(phoneEdit.getText().toString(), "^(1\\d{10})$")) {
            ToastUtils.show(this, R.string.phone_num_dismatch);
        } else if (!StringStyleCheck.checkStringStyle(passwordEdit.getText().toString(), "^[a-zA-Z0-9]{6,15}+$")) {
            ToastUtils.show(this, R.string.password_format_dismatch);
        } else if (!checkBoxPrivacy.isChecked()) {
            ToastUtils.show(this, R.string.please_select_register_protocol);
        } else if (!DeviceUtil.isNetworkAvailable(this)) {
            ToastUtils.show(getApplicationContext(), R.string.network_ex);
        } else {
            checkRegister = true;
        }
        return checkRegister;
    }

    @Click
    void tv_privacy_protocol() {
        WebBroswerActivity_.intent(this).webUrl(AppUtils
                .getWebUrl(getApplicationContext(), "/pub/html/agreement.html"))
                .start();
    }

    /**
     * Overridden with an empty body, so push messages received while this screen is showing are
     * not handled here.
     */
    @Override
    protected void handlePushReceive(Intent intent, PushMsgBean pushMsgBean, List<String> list) {

    }

    @Override
    public String getRetrivedPhone() {
        // Gives the validate view the raw, untrimmed field text.
        return phoneEdit.getText().toString();
    }

    @Override
    public boolean isRegister() {
        // Tells the validate view that this is the registration flow.
        return true;
    }

    @Override
    protected void handleVerifyCode(String code) {
        // Forwards a verify code received by the base activity to the validate view, with a fixed
        // label for tracking.
        phoneValidateView.trackWhenGetVerifyCode(code, "注册");
    }

    @Click
    void btn_register() {
        if (preCheck()) {
            registerUser();
        }
    }
}
