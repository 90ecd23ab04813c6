/*
 * Lets the user request an SMS or voice verification code and type it in. A click checks the phone
 * number from the attached listener and asks the injected user service to send a code. The reply
 * starts a one-second countdown in which updateValidateState and delayValidate call each other
 * until zero. verifyCodeReceived and mTime are shared by that countdown and
 * trackWhenGetVerifyCode, so the failure event is recorded only if the countdown ends with no
 * code.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.openapi.user.TUserService;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.StringStyleCheck;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_phone_validate)
public class PhoneValidateView extends FrameLayout {

    @ViewById
    Button passwordRetrivedPhoneValidateGet;
    @ViewById
    EditText passwordRetrivedPhoneValidate;

    @ViewById
    TextView tvHelp;

    @ViewById(R.id.passwordRetrivedPhoneValidateText)
    TextView prefixTextView;

    @SystemService
    TelephonyManager telephonyManager;

    /**
     * Supplies the phone number and register flag; sendVerifySms and both tracking paths use it
     * without a null check, so it must be set before any click.
     */
    private OnRetrivedPhoneListener onRetrivedPhoneListener;

    @Inject
    TUserService.AsyncIface userService;

    @Inject
    AppTrackService appTrackService;
    
    // 需要提示的内容
    private String toastString;

    public PhoneValidateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PhoneValidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneValidateView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called from every constructor, so the Guice-injected services exist before any click handler
     * can reach them.
     */
    private void init(Context context) {
        // 注入服务，以便可以使用
        MscGuice.getInjector().injectMembers(this);
    }

    public String getPhoneValidateText() {
        return passwordRetrivedPhoneValidate.getText().toString();
    }
    
    /**
     * Confirming the dialog resends the code as a voice call (blVoice true); cancelling only
     * closes it.
     */
    @Click
    void tvHelp() {
        DialogUtil.showAlertDialog(getContext(), R.string.title_get_voice_code, R.string.message_get_voice_code, R.string.action_sure_get, R.string.action_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendVerifySms(true);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Click
    void passwordRetrivedPhoneValidateGet() {
        sendVerifySms(false);
    }

    /**
     * An empty number shows the setToastString text, or the default prompt when that is empty. A
     * number must be 11 digits starting with 1: 13800000000 passes, while 23800000000 or a
     * 10-digit number fails. Only a valid number clears verifyCodeReceived and sends the request.
     */
    private void sendVerifySms(boolean blVoice) {
        String text = onRetrivedPhoneListener.getRetrivedPhone();
        if (StringUtils.isEmpty(text)) {
            if (StringUtils.isEmpty(toastString)) {
                ToastUtils.show(getContext(), R.string.password_retrived_phone_please);
            } else {
                ToastUtils.show(getContext(), toastString);
            }
        } else if (!StringStyleCheck.checkStringStyle(text, "^(1\\d{10})$")) {
            ToastUtils.show(getContext(), R.string.password_retrived_phone_please_error);
        } else {
            verifyCodeReceived = false;
            // Locks the button with the getting text while the request is pending, so a second
            // click cannot send again.
            updateValidateState(false, 0);
            userService.sendVerifySms(text, CommonUtil.getDeviceID(getContext()), onRetrivedPhoneListener.isRegister(), blVoice, new Callback<Integer>() {
                @Override
                public void onComplete(Integer result) {
                    Log.i("ddd", "passwordRetrivedPhoneValidateGet result:" + result);
                    // The result is the countdown length in seconds: 60 shows 60 and starts
                    // ticking, while 0 keeps the button locked with the getting text and schedules
                    // no tick.
                    updateValidateState(false, result);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    // 服务端返回211时直接提示错误信息
                    if (ex.getCode() == 211) {
                        ToastUtils.show(getContext(), ex.getLocalizedMessage());
                    }
                    // Every error unlocks the button and shows the help link for a retry; only
                    // code 211 also shows the server's message.
                    updateValidateState(true, 0);
                }
            });
        }
    }

    /**
     * disable goes straight to setEnabled, so true unlocks the button with the reget text and help
     * link, and false locks it. A nonzero time stores mTime and schedules the next tick with time
     * - 1.
     */
    @UiThread
    void updateValidateState(boolean disable, int time) {
        if (getContext() != null) {
            passwordRetrivedPhoneValidateGet.setEnabled(disable);

            if (!disable) {
                tvHelp.setVisibility(View.GONE);
                if (time == 0) {
                    passwordRetrivedPhoneValidateGet.setText(R.string.password_retrived_phone_validate_getting);
                } else {
                    passwordRetrivedPhoneValidateGet.setText(getContext().getString(R.string.password_retrived_phone_validate_waiting, time));
                    mTime = time;
                    delayValidate(time - 1);
                }
            } else {
                passwordRetrivedPhoneValidateGet.setText(R.string.password_retrived_phone_validate_reget);
                tvHelp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One tick, run about a second after scheduling. Starting from 2, it calls
     * updateValidateState(false, 1), which schedules delayValidate(0). That calls
     * updateValidateState(true, 0), which unlocks the button and schedules nothing, so mTime stays
     * 1.
     */
    @Background(delay = 1000)
    void delayValidate(int time) {
        updateValidateState(time == 0, time);

        // 倒计时结束，记录短信失败
        if (time == 0 && !verifyCodeReceived) {
            // Reaching zero with the flag still false records a failure event with the phone
            // number and sends it at once.
            List<String> params = new ArrayList<String>();
            params.add(onRetrivedPhoneListener.getRetrivedPhone());
            appTrackService.track("短信", "失败", params);
            
            appTrackService.trackImmediately();
        }
    }

    public OnRetrivedPhoneListener getOnRetrivedPhoneListener() {
        return onRetrivedPhoneListener;
    }

    public void setOnRetrivedPhoneListener(OnRetrivedPhoneListener onRetrivedPhoneListener) {
        this.onRetrivedPhoneListener = onRetrivedPhoneListener;
    }

    public interface OnRetrivedPhoneListener {
        String getRetrivedPhone();

        boolean isRegister();
    }

    /**
     * Fills the code field and puts the cursor after the last character.
     */
    public void setVerifyCode(String code) {
        passwordRetrivedPhoneValidate.setText(code);
        passwordRetrivedPhoneValidate.setSelection(code.length());
    }

    int mTime;

    /**
     * volatile because delayValidate reads it on a background thread while trackWhenGetVerifyCode
     * sets it.
     */
    private volatile boolean verifyCodeReceived;

    /**
     * Tracks the arrival with the countdown still showing, e.g. 42 if the button reads 42. The
     * flag stops the failure event at zero.
     */
    public void trackWhenGetVerifyCode(String code, String page) {
        setVerifyCode(code);
        verifyCodeReceived = true;

        List<String> params = new ArrayList<String>();
        params.add(onRetrivedPhoneListener.getRetrivedPhone());
        appTrackService.track(page, "获取", mTime, params);
    }

    /**
     * 0 before any countdown, then the last second shown, which is 1 once a countdown finishes.
     */
    public int getCountDownTime() {
        return mTime;
    }

    public void setTextColor(int color) {
        passwordRetrivedPhoneValidate.setTextColor(color);
    }

    public void setPrefixText(String prefixString) {
        prefixTextView.setText(prefixString);
    }

    public void setToastString(String toastString) {
        this.toastString = toastString;
    }
}
