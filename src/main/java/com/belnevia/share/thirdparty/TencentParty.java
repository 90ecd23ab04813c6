/*
 * Connects QQ login, Qzone sharing and QQ user-info lookup through the Tencent SDK, and persists
 * the resulting open id, token and expiry in shared preferences. initInstance must run before
 * anything else: it builds the SDK objects and pushes any saved credential into them. login hands
 * the SDK a UiListener that saves the returned fields, reports them as a Credential and, when
 * asked, continues straight into share. share trims the description, checks for the QQ client,
 * maps bundle keys onto Qzone parameters, and on success calls recordShare before notifying the
 * share listener. Whenever a stored expiry is given to the SDK, expiresInNow first converts it to
 * seconds remaining.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.utils.SystemUtils;
import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.R;
import com.belnevia.share.ThirdUser;
import com.belnevia.share.listener.OnLoginListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ/Qzone party. The open id, access token and expiry are kept in the shared preferences under
 * "openid", "access_token" and "expires_in", and the time the expiry was saved under
 * "expires_saved_at". The stored preferences, not the SDK object, are what
 * getUid, getToken, getExpireIn and isLogin report.
 */
public class TencentParty extends ThirdParty {

    private static final String TAG = "TencentParty";

    private static final String QQ_OPEN_ID = "openid";
    private static final String QQ_ACCESS_TOKEN = "access_token";
    private static final String QQ_EXPIRES_IN = "expires_in";
    private static final String QQ_SAVED_AT = "expires_saved_at";
    private static final String QQ_SCOPE = "all";

    /**
     * mTencent handles login, sharing and the session check; mQQAuth only supplies the token that
     * getThirdUser hands to UserInfo.
     */
    protected Tencent mTencent;
    protected QQAuth mQQAuth;

    @Override
    public void initInstance(Context context, SharedPreferences preferences, Category category) {
        super.initInstance(context, preferences, category);
        // Both SDK objects use the category's Tencent app id and the application context rather
        // than the context passed in.
        mQQAuth = QQAuth.createInstance(category.getTencentAppId(), mContext.getApplicationContext());
        mTencent = Tencent.createInstance(category.getTencentAppId(), mContext.getApplicationContext());

        // The open id is restored only when one was saved, so on a fresh install the SDK's open id
        // is left unset.
        String qqOpenId = mPreferences.getString(QQ_OPEN_ID, "");
        if (!TextUtils.isEmpty(qqOpenId)) {
            mTencent.setOpenId(qqOpenId);
        }
        String qqAccessToken = mPreferences.getString(QQ_ACCESS_TOKEN, "");
        String qqExpiresIn = mPreferences.getString(QQ_EXPIRES_IN, "");
        // The token is restored only when both token and expiry were saved. The expiry is
        // recomputed as seconds still left rather than passed as stored.
        if (!TextUtils.isEmpty(qqAccessToken) && !TextUtils.isEmpty(qqExpiresIn)) {
            mTencent.setAccessToken(qqAccessToken, expiresInNow());
        }
    }

    @Override
    public final void setCredential(Credential credential) {
        String openId = credential.getOpenId();
        String accessToken = credential.getAccessToken();
        String expireIn = credential.getExpireIn();

        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expireIn)) {
            mTencent.setOpenId(openId);
            mTencent.setAccessToken(accessToken, expireIn);

            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(QQ_OPEN_ID, openId);
            editor.putString(QQ_ACCESS_TOKEN, accessToken);
            editor.putString(QQ_EXPIRES_IN, expireIn);
            editor.putLong(QQ_SAVED_AT, System.currentTimeMillis());
            // commit writes before returning, so getUid, getToken and getExpireIn see the new
            // values immediately.
            editor.commit();
        }
    }

    @Override
    public void logout() {
        // Only preferences are cleared; mTencent keeps its old values until isLogin or
        // initInstance pushes the now-empty ones back into it.
        mPreferences.edit().remove(QQ_OPEN_ID).remove(QQ_ACCESS_TOKEN).remove(QQ_EXPIRES_IN).remove(QQ_SAVED_AT).commit();
    }

    @Override
    public void login(Activity activity, boolean isShare, Bundle bundle) {
        Log.v(TAG, "TencentParty login...");
        // The listener captures the login listener current at this call, so a later
        // setOnLoginListener does not affect a login already in progress.
        IUiListener listener = new UiListener(mOnLoginListener, isShare, bundle, activity);
        mTencent.login(activity, QQ_SCOPE, listener);
    }

    @Override
    public void share(final Activity activity, final Bundle bundle) {
        // Truncates "desc" to 100 characters in the caller's bundle before it becomes the summary,
        // or the title when "rever" is set.
        processBundle(bundle);
        if (!isSupportSSOLogin(activity)) {
            Toast.makeText(activity.getApplicationContext(), R.string.share_qq_client_is_not_installed_correctly, Toast.LENGTH_LONG).show();
        } else {
            Log.v(TAG, "qq share bundle:" + bundle);
            Bundle params = new Bundle();
            String title = bundle.getString("title");
            String desc = bundle.getString("desc");
            // An absent "rever" key reads as false, giving the normal title/summary order.
            boolean rever = bundle.getBoolean("rever");
            // "rever" swaps title and summary
            if (rever) {
                params.putString("title", desc);
                params.putString("summary", title);
            } else {
                params.putString("title", title);
                params.putString("summary", desc);
            }
            params.putString("targetUrl", bundle.getString("url"));
            ArrayList<String> imageList = new ArrayList<String>();
            String imageUrl = bundle.getString("image_url");
            // With an image URL, req_type is 1 and the list holds that one URL; otherwise req_type
            // is 0 and an empty list is still sent.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageList.add(imageUrl);
                params.putInt("req_type", 1);
                params.putStringArrayList("imageUrl", imageList);
            } else {
                params.putInt("req_type", 0);
                params.putStringArrayList("imageUrl", imageList);
            }

            // "image_local" is passed through even when absent, so it may be null.
            params.putString("imageLocalUrl", bundle.getString("image_local"));

            mTencent.shareToQzone(activity, params, new IUiListener() {

                @Override
                public void onError(UiError uiError) {
                    Log.v(TAG, "share onError uiError = " + uiError.errorCode);
                    if (mOnShareListener != null) {
                        mOnShareListener.onError(TencentParty.this, uiError.errorDetail);
                    }
                }

                @Override
                public void onComplete(Object object) {
                    Log.v(TAG, "share onComplete object = " + object);
                    // The share is recorded only on completion, and before the caller's listener
                    // is told.
                    recordShare(bundle);
                    if (mOnShareListener != null) {
                        mOnShareListener.onComplete(TencentParty.this, object);
                    }
                }

                @Override
                public void onCancel() {
                    Log.v(TAG, "share onCancel");
                    if (mOnShareListener != null) {
                        mOnShareListener.onCancel(TencentParty.this);
                    }
                }
            });
        }
    }

    @Override
    public void getThirdUser(Activity activity) {
        // When the QQ client check fails, only a toast is shown; the retrieve-user listener is not
        // called.
        if (!isSupportSSOLogin(activity)) {
            Toast.makeText(activity.getApplicationContext(), R.string.share_qq_client_is_not_installed_correctly, Toast.LENGTH_LONG).show();
        } else {
            // The token comes from mQQAuth, not mTencent.
            UserInfo mInfo = new UserInfo(activity, mQQAuth.getQQToken());
            mInfo.getUserInfo(new IUiListener() {

                @Override
                public void onCancel() {
                    if (mOnRetriveUserListener != null) {
                        // A cancelled lookup is reported to the listener as an error with an empty
                        // message.
                        mOnRetriveUserListener.onError(TencentParty.this, "");
                    }
                }

                @Override
                public void onComplete(Object response) {
                    Log.v(TAG, "get user = " + response);
                    // The response is parsed even when no listener is set.
                    ThirdUser user = ThirdUser.parseTencent(response);
                    if (mOnRetriveUserListener != null) {
                        mOnRetriveUserListener.onComplete(TencentParty.this, user);
                    }
                }

                @Override
                public void onError(UiError e) {
                    Log.v(TAG, "get user faild.");
                    if (mOnRetriveUserListener != null) {
                        mOnRetriveUserListener.onError(TencentParty.this, e.errorDetail);
                    }
                }
            });
        }
    }

    @Override
    public int getCategory() {
        // 8 is the id that getServicePartyType maps to QQ_QZONE and that putData and toString
        // emit.
        return 8;
    }

    @Override
    public int getShareDrawable() {
        return R.drawable.com_ic_qzone_normal;
    }

    @Override
    public int getLabel() {
        return R.string.share_tencent;
    }

    @Override
    public boolean isSupportSSOLogin(Activity activity) {
        // Both conditions must hold: the package "com.tencent.mobileqq" must report a version
        // name, and checkMobileQQ must accept it.
        String str = SystemUtils.getAppVersionName(activity, "com.tencent.mobileqq");
        return str != null && SystemUtils.checkMobileQQ(activity);
    }

    @Override
    public String getUid() {
        return mPreferences.getString(QQ_OPEN_ID, "");
    }

    @Override
    public String getToken() {
        return mPreferences.getString(QQ_ACCESS_TOKEN, "");
    }

    @Override
    public String getExpireIn() {
        // Defaults to "0" rather than empty. With nothing saved, the saved-at time is also 0, so
        // expiresInNow returns 0 minus the seconds since the epoch, a large negative number.
        return mPreferences.getString(QQ_EXPIRES_IN, "0");
    }

    @Override
    public String getShareService() {
        return null;
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getKey() {
        // The Tencent app id serves as the "key", while getAppId stays empty.
        return mCategory.getTencentAppId();
    }

    @Override
    public String getSecret() {
        return mCategory.getTencentSecret();
    }

    @Override
    public String getRedirectUrl() {
        return "";
    }

    @Override
    public boolean isLogin() {
        // Re-pushes the stored credential on every call, so a logout or an elapsed expiry in
        // preferences is reflected before isSessionValid is asked.
        mTencent.setOpenId(getUid());
        mTencent.setAccessToken(getToken(), expiresInNow());
        boolean ret = mTencent.isSessionValid();
        Log.v(TAG, "qq isLogin isSessionValid:" + ret);
        return ret;
    }

    /**
     * The stored expires_in counts from when it was saved; the SDK takes seconds from now.
     */
    private String expiresInNow() {
        // The result is the stored seconds minus the whole seconds elapsed since saving. For
        // example, "7776000" saved 3,600,000 ms ago gives 7776000 − 3600 = 7772400. Once the
        // elapsed time exceeds the expiry, the result goes negative. A non-numeric stored value is
        // returned unchanged.
        try {
            return String.valueOf(Long.parseLong(getExpireIn())
                    - (System.currentTimeMillis() - mPreferences.getLong(QQ_SAVED_AT, 0)) / 1000);
        } catch (NumberFormatException e) {
            return getExpireIn();
        }
    }

    /**
     * Login callback that carries the share request so that a successful login can go straight on
     * to sharing.
     */
    private class UiListener implements IUiListener {

        private OnLoginListener onLoginListener;
        private boolean isShare;
        private Bundle bundle;
        private Activity activity;

        public UiListener(OnLoginListener onLoginListener, boolean isShare, Bundle bundle, Activity activity) {
            this.onLoginListener = onLoginListener;
            this.isShare = isShare;
            this.bundle = bundle;
            this.activity = activity;
        }

        @Override
        public void onComplete(Object response) {
            Log.v(TAG, "tencent 登录成功");
            // The SDK response must be a JSONObject; any other type throws ClassCastException
            // here, before doComplete runs.
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            try {
                Log.v(TAG, "doComplete");

                SharedPreferences.Editor editor = mPreferences.edit();
                // Each key is written only if present, so missing keys keep their previous values.
                // The saved-at time is updated only together with expires_in, which keeps the two
                // paired for expiresInNow.
                if (values.has(QQ_OPEN_ID)) {
                    editor.putString(QQ_OPEN_ID, values.getString(QQ_OPEN_ID));
                }
                if (values.has(QQ_ACCESS_TOKEN)) {
                    editor.putString(QQ_ACCESS_TOKEN, values.getString(QQ_ACCESS_TOKEN));
                }
                if (values.has(QQ_EXPIRES_IN)) {
                    editor.putString(QQ_EXPIRES_IN, values.getString(QQ_EXPIRES_IN));
                    editor.putLong(QQ_SAVED_AT, System.currentTimeMillis());
                }
                // Committed before the finally block reads the values back into the Credential.
                editor.commit();

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Report the stored credential and continue sharing even if parsing failed
                if (onLoginListener != null) {
                    // Built from preferences, so a response missing some keys yields a mix of new
                    // and previously stored values.
                    Credential credential = new Credential();
                    credential.setOpenId(mPreferences.getString(QQ_OPEN_ID, ""));
                    credential.setAccessToken(mPreferences.getString(QQ_ACCESS_TOKEN, ""));
                    credential.setExpireIn(mPreferences.getString(QQ_EXPIRES_IN, ""));

                    onLoginListener.onComplete(TencentParty.this, credential);
                }
                if (isShare) {
                    // Re-enters the outer share with the original activity and bundle; error and
                    // cancel callbacks never reach this.
                    share(activity, bundle);
                }
            }
        }

        @Override
        public void onError(UiError e) {
            Log.v(TAG, "tencent onError: " + e.errorCode);
            if (onLoginListener != null) {
                // Errors and cancellations are reported only to the captured listener and do not
                // trigger sharing.
                onLoginListener.onError(TencentParty.this, e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            Log.v(TAG, "tencent onCancel");
            if (onLoginListener != null) {
                onLoginListener.onCancel(TencentParty.this);
            }
        }
    }
}
