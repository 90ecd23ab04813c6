/*
 * Runs the account-and-password login screen and, on success, signs the session in and sends the
 * user to the next screen based on their employer profile. Clicking login runs localCheck, then
 * login, which makes two async calls in a row: the session login, then the employer profile fetch.
 * Each call shows a progress dialog and hides it in every callback branch. The focus and
 * text-change handlers share one rule for the two clear buttons: a button is visible only while
 * its field has focus and is not empty. The saved user name in defaultPrefs fills the account
 * field on resume and is written back only after a successful login.
 */
package com.belnevia.msc.b.activities;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.user.TSession;
import com.belnevia.msc.openapi.user.TSessionService;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.b_activity_login)
public class BLoginActivity extends BaseActivity {

    @ViewById(R.id.et_account)
    EditText accountView;

    @ViewById(R.id.et_password)
    EditText passwordView;

    @ViewById TextView tv_forget_pw;

    @ViewById(R.id.btn_account_clear)
    ImageView btnClearAccount;
    @ViewById(R.id.btn_password_clear)
    ImageView btnClearPassword;

    /**
     * Passed in by the launching screen and only forwarded to the register and launch screens,
     * never read here.
     */
    @Extra
    TApp tApp;

    /**
     * Async service stubs whose results arrive through Callback objects, so the login code
     * continues inside nested callbacks.
     */
    @Inject
    private TSessionService.AsyncIface sessionService;
    @Inject
    private TEmployerService.AsyncIface employerService;
    @Inject
    private Session session;
    /**
     * Holds the last account name that logged in and the domain code sent with each login request.
     */
    @Pref
    DefaultPrefs_ defaultPrefs;

    @Bean
    CacheManager cacheManager;


    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(5);
        titleBar.setTitleName(R.string.action_login);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.action_register);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fills the field only if it is empty, so text the user typed is kept when the screen
        // resumes.
        if(accountView.getText().length() == 0) {
            accountView.getText().insert(accountView.getSelectionStart(), defaultPrefs.userName().get());
        }

        // With a remembered account, the cursor starts in the password field; with none, focus is
        // left where it was.
        if(defaultPrefs.userName().get() != null && defaultPrefs.userName().get().length() > 0) {
            passwordView.requestFocus();
        }
    }

    @Click(R.id.btn_password_clear)
    void clearPassword() {
        passwordView.setText("");
        btnClearPassword.setVisibility(View.INVISIBLE);
    }

    @Click
    void btn_account_clear() {
        accountView.setText("");
        btnClearAccount.setVisibility(View.INVISIBLE);
    }


    @AfterTextChange(R.id.et_password)
    void afterTextChangeOnEditPassword() {
        // A non-empty field without focus is left alone here, because the focus handler has
        // already hidden its button when focus left.
        if (passwordView.getText().toString().isEmpty()) {
            btnClearPassword.setVisibility(ImageView.INVISIBLE);
        } else if (passwordView.isFocused()) {
            btnClearPassword.setVisibility(ImageView.VISIBLE);
        }
    }

    @AfterTextChange(R.id.et_account)
    void afterTextChangeOnEditAccount() {
        if (accountView.getText().toString().isEmpty()) {
            btnClearAccount.setVisibility(ImageView.INVISIBLE);
        } else if (accountView.isFocused()) {
            btnClearAccount.setVisibility(ImageView.VISIBLE);
        }
    }

    @FocusChange(R.id.et_password)
    void focusChangeOnEditPassword(View view, boolean hasFocus) {
        // Gaining focus shows the button only if there is text to clear; losing focus always hides
        // it.
        if (hasFocus) {
            if (passwordView.getText().toString().isEmpty()) {
                btnClearPassword.setVisibility(ImageView.INVISIBLE);
            } else {
                btnClearPassword.setVisibility(ImageView.VISIBLE);
            }
        } else {
            btnClearPassword.setVisibility(ImageView.INVISIBLE);
        }
    }

    @FocusChange(R.id.et_account)
    void focusChangeOnEditAccount(View view, boolean hasFocus) {
        if (hasFocus) {
            if (accountView.getText().toString().isEmpty()) {
                btnClearAccount.setVisibility(ImageView.INVISIBLE);
            } else {
                btnClearAccount.setVisibility(ImageView.VISIBLE);
            }
        } else {
            btnClearAccount.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast, e.g. an empty account with an
     * empty password reports just the account; the network check comes last, after both fields
     * have input.
     */
    private boolean localCheck() {
        boolean isOk = false;
        if (accountView.length() == 0) {
            ToastUtils.show(getApplicationContext(), R.string.text_please_input_account);
        } else if (passwordView.length() == 0) {
            ToastUtils.show(getApplicationContext(), R.string.please_intput_password);
        } else if (!DeviceUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplicationContext(), R.string.network_ex);
        } else {
            isOk = true;
        }
        return isOk;
    }

    @AfterViews
    void afterViews() {
        tv_forget_pw.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
    }

    /**
     * The title bar's right text is set to register in initTitleBar, so this opens registration
     * and passes tApp along.
     */
    @Override
    public void onRightActionChanged() {
        BRegisterActivity_.intent(this)
                .tApp(tApp)
                .start();
    }

    @Click(R.id.btn_login)
    void clickLogin() {
        if (localCheck()) {
            login(null);
        }
    }

    /**
     * loginType is passed through to the service unchanged; clickLogin always passes null.
     */
    private void login(final Short loginType) {
        ProgressUtils.showProgress(this);
        sessionService.login(accountView.getText().toString(), passwordView.getText().toString(),loginType,defaultPrefs.domainCode().get(),
                new Callback<TSession>() {

                    @Override
                    public void onComplete(TSession tSession) {
                        // Binding must come first, because the following lines read the user id
                        // and token from the session.
                        session.bind(tSession);
                        MsbApplication.getInstance().setClientIdToPre(session.getUser().getId().toString());
                        MsbApplication.getInstance().rebindMessageHandlerSession(session);
                        CommonUtil.openClient(getApplicationContext(), session.getToken(), session.getUser().getId().toString());

                        // The account is remembered only after the server accepts it, so a failed
                        // attempt never replaces the stored name.
                        defaultPrefs.userName().put(accountView.getText().toString());
                        // The profile is fetched only after login, since it depends on the session
                        // bound above.
                        employerService.getProfile(new Callback<TEmProfile>() {

                            @Override
                            public void onComplete(TEmProfile result) {
                                // A null or incomplete profile sends the user to finish their
                                // details; only a complete profile is cached and goes to the
                                // launch screen.
                                if(result != null && result.isComplete()) {
                                    cacheManager.save(getApplicationContext(), CacheManager.Cache.EMPLOYER_PROFILE, result);
                                    DeviceUtil.hideIME(getApplicationContext(), passwordView);
                                    BLaunchActivity_.intent(BLoginActivity.this)
                                            .tApp(tApp)
                                            .start();
                                } else {
                                    BCompleteInfoActivity_.intent(BLoginActivity.this).start();
                                }
                                ProgressUtils.hideProgress();
                                // Finishing in both branches removes the login screen, so Back
                                // does not return to it.
                                finish();
                            }

                            @Override
                            public void onError(AppException ex) {
                                super.onError(ex);
                                ProgressUtils.hideProgress();
                            }
                        });
                    }

                    @Override
                    public void onError(AppException ex) {
                        super.onError(ex);
                        ProgressUtils.hideProgress();
                    }
                });
    }

    @Click(R.id.tv_forget_pw)
    void clickForgetPw(){
        FindPwActivity_.intent(this).start();
    }

}
