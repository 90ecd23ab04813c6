/*
 * Abstract base for each login-and-share platform: it holds the context, preferences, category and
 * three listener slots, declares the platform operations, and provides bundle helpers.
 * initInstance must be called first, because mCategory and mPreferences are used without null
 * checks. Subclasses expose credentials and ids through the abstract getters. share(Bundle,
 * handler) and recordShare read those getters plus the category's service keys and assemble app,
 * user, service and share records keyed by name. The integer from getCategory drives putData,
 * toString and getServicePartyType.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;
import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.listener.OnRetriveUserListener;
import com.belnevia.share.listener.OnShareListener;
import com.belnevia.share.thrift.TAppAuthorize;
import com.belnevia.share.thrift.TSccAuthorize;
import com.belnevia.share.thrift.TShare;
import com.belnevia.share.thrift.TThirdparty;
import com.belnevia.share.thrift.TUserAuthorize;

import java.util.HashMap;
import java.util.Map;

public abstract class ThirdParty {

    private static final String TAG = "ThirdParty";

    public static final boolean AUTO_SHARE = true;

    /**
     * These three fields are null until initInstance sets them.
     */
    protected Context mContext;
    protected SharedPreferences mPreferences;
    protected Category mCategory;
    /**
     * The listeners may be null, so callers must check before invoking them, as TencentParty does.
     */
    protected OnShareListener mOnShareListener;
    protected OnLoginListener mOnLoginListener;
    protected OnRetriveUserListener mOnRetriveUserListener;

    public void initInstance(Context context, SharedPreferences preferences, Category category) {
        this.mContext = context;
        this.mPreferences = preferences;
        this.mCategory = category;
    }

    public void processBundle(Bundle bundle) {
        String desc = bundle.getString("desc");
        // Edits the caller's bundle in place. A 150-character "desc" is cut to its first 100
        // characters; null, empty or short values are left as they are.
        if (!TextUtils.isEmpty(desc) && desc.length() > 100) {
            bundle.putString("desc", desc.substring(0, 100));
        }
    }

    public Category getCategoryParam() {
        return mCategory;
    }

    public abstract void setCredential(Credential credential);

    public abstract void logout();

    public abstract void login(Activity activity, boolean isShare, Bundle bundle);

    public abstract void share(Activity activity, Bundle bundle);

    public abstract void getThirdUser(Activity activity);

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.mOnLoginListener = onLoginListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    public OnLoginListener getOnLoginListener() {
        return mOnLoginListener;
    }

    public OnShareListener getOnShareListener() {
        return mOnShareListener;
    }

    public OnRetriveUserListener getOnRetriveUserListener() {
        return mOnRetriveUserListener;
    }

    public void setOnRetriveUserListener(OnRetriveUserListener mOnRetriveUserListener) {
        this.mOnRetriveUserListener = mOnRetriveUserListener;
    }

    /**
     * These default no-op hooks let platforms that do not use activity results or intents ignore
     * them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handleIntent(Activity activity, Intent intent, Object handler) {
    }

    public abstract int getShareDrawable();

    public abstract int getLabel();

    public void putData(Bundle bundle) {
        // Tags the bundle with the subclass's category id under "share_category".
        bundle.putInt("share_category", getCategory());
    }

    public abstract int getCategory();

    public abstract String getUid();

    public abstract String getToken();

    public abstract String getExpireIn();

    public abstract String getShareService();

    public abstract String getAppId();

    public abstract String getKey();

    public abstract String getSecret();

    public abstract String getRedirectUrl();

    public abstract boolean isSupportSSOLogin(Activity activity);

    public boolean isLogin() {
        // By default a platform counts as logged in; TencentParty overrides this with a real
        // session check.
        return true;
    }

    public void share(Bundle bundle, TextHttpResponseHandler responseHandler) {
        // Each getter is read once here; subclasses may return empty strings or null for values
        // their platform lacks, as TencentParty does for appId and redirectUrl.
        String appId = getAppId();
        String key = getKey();
        String secret = getSecret();
        String redirectUrl = getRedirectUrl();
        String uid = getUid();
        String token = getToken();

        String belneviaAppKey = mCategory.getBelneviaAppKey();
        String belneviaDomainKey = mCategory.getBelneviaDomainKey();

        Log.v(TAG, "share appId = " + appId);
        Log.v(TAG, "share key = " + key);
        // Only the presence of the secret and the token is logged, not their values.
        Log.v(TAG, "share secret set = " + !TextUtils.isEmpty(secret));
        Log.v(TAG, "share redirectUrl = " + redirectUrl);
        Log.v(TAG, "share uid = " + uid);
        Log.v(TAG, "share token set = " + !TextUtils.isEmpty(token));
        Log.v(TAG, "share belneviaAppKey = " + belneviaAppKey);
        Log.v(TAG, "share belneviaDomainKey = " + belneviaDomainKey);

        // App-level credentials go into one record, the user's uid and token into a second, and
        // the category's service keys into a third.
        TAppAuthorize appAuthorize = new TAppAuthorize();
        appAuthorize.setAppId(appId);
        appAuthorize.setAppKey(key);
        appAuthorize.setAppSecret(secret);
        appAuthorize.setRedirectUrl(redirectUrl);

        TUserAuthorize userAuthorize = new TUserAuthorize();
        userAuthorize.setUid(uid);
        userAuthorize.setAccessToken(token);

        TSccAuthorize sccAuthorize = new TSccAuthorize();
        sccAuthorize.setAppKey(belneviaAppKey);
        sccAuthorize.setDomainKey(belneviaDomainKey);

        TShare share = new TShare();
        share.setContent(bundle.getString("desc"));
        share.setImageUrl(bundle.getString("image_url"));
        share.setUrl(bundle.getString("url"));
        share.setOwner(bundle.getString("object_id"));
        // An absent "object_type" becomes 0.
        share.setType(bundle.getInt("object_type", 0));
        share.setUserId(bundle.getString("user_id"));

        // The four records are collected under fixed names.
        Map<String, Object> pararms = new HashMap<String, Object>();
        pararms.put("appAuthorize", appAuthorize);
        pararms.put("userAuthorize", userAuthorize);
        pararms.put("sccAuthorize", sccAuthorize);
        pararms.put("share", share);
    }

    public void recordShare(Bundle bundle) {
        // This builds the same records as share(Bundle, handler) and adds a "thirdparty" entry.
        // TencentParty calls it after a Qzone share completes.
        String appId = getAppId();
        String key = getKey();
        String secret = getSecret();
        String redirectUrl = getRedirectUrl();
        String uid = getUid();
        String token = getToken();

        String belneviaAppKey = mCategory.getBelneviaAppKey();
        String belneviaDomainKey = mCategory.getBelneviaDomainKey();

        Log.v(TAG, "recordShare appId = " + appId);
        Log.v(TAG, "recordShare key = " + key);
        Log.v(TAG, "recordShare secret set = " + !TextUtils.isEmpty(secret));
        Log.v(TAG, "recordShare redirectUrl = " + redirectUrl);
        Log.v(TAG, "recordShare uid = " + uid);
        Log.v(TAG, "recordShare token set = " + !TextUtils.isEmpty(token));
        Log.v(TAG, "recordShare belneviaAppKey = " + belneviaAppKey);
        Log.v(TAG, "recordShare belneviaDomainKey = " + belneviaDomainKey);

        TAppAuthorize appAuthorize = new TAppAuthorize();
        appAuthorize.setAppId(appId);
        appAuthorize.setAppKey(key);
        appAuthorize.setAppSecret(secret);
        appAuthorize.setRedirectUrl(redirectUrl);

        TUserAuthorize userAuthorize = new TUserAuthorize();
        userAuthorize.setUid(uid);
        userAuthorize.setAccessToken(token);

        TSccAuthorize sccAuthorize = new TSccAuthorize();
        sccAuthorize.setAppKey(belneviaAppKey);
        sccAuthorize.setDomainKey(belneviaDomainKey);

        TShare share = new TShare();
        share.setContent(bundle.getString("desc"));
        share.setUrl(bundle.getString("url"));
        share.setOwner(bundle.getString("object_id"));
        share.setType(bundle.getInt("object_type", 0));
        share.setUserId(bundle.getString("user_id"));
        share.setImageUrl(bundle.getString("image_url"));
        Log.v(TAG, "recordShare getImageUrl:" + share.getImageUrl());

        Map<String, Object> pararms = new HashMap<String, Object>();
        // This entry may be null when the category id is not one of the four mapped ids; HashMap
        // accepts null values.
        pararms.put("thirdparty", getServicePartyType());
        pararms.put("appAuthorize", appAuthorize);
        pararms.put("userAuthorize", userAuthorize);
        pararms.put("sccAuthorize", sccAuthorize);
        pararms.put("share", share);
    }

    // Maps the category id to the service's third-party type, or null if unknown
    private TThirdparty getServicePartyType() {
        TThirdparty partyType = null;
        // For example, TencentParty's 8 maps to QQ_QZONE, while any id other than 1, 2, 8 or 32
        // leaves the result null.
        switch (getCategory()) {
            case 2:
                partyType = TThirdparty.WEIXIN;
                break;
            case 8:
                partyType = TThirdparty.QQ_QZONE;
                break;
            case 1:
                partyType = TThirdparty.RENREN;
                break;
            case 32:
                partyType = TThirdparty.SINA_WEIBO;
                break;
        }
        return partyType;
    }

    protected void checkShareType(Bundle bundle) {
        // "type" is set only when absent: "img" if "image_url" is non-empty, otherwise "text". An
        // existing type is never overwritten.
        String type = bundle.getString("type");
        if (TextUtils.isEmpty(type)) {
            String imageUrl = bundle.getString("image_url");
            if (TextUtils.isEmpty(imageUrl)) {
                bundle.putString("type", "text");
            } else {
                bundle.putString("type", "img");
            }
        }
    }

    @Override
    public String toString() {
        // For example, TencentParty prints as "third:8".
        return "third:" + getCategory();
    }
}
