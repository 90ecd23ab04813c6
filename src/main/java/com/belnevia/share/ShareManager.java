/*
 * Process-wide singleton that fronts a PartyFactory. The constructor builds the factory from the
 * application context and this manager. When the factory reports isProduce() as false, it calls
 * obtainAttributes, which reads the Share styleable attributes and config values into a new
 * Category and passes it to produce. Login, share, user lookup, logout and activity-result calls
 * are forwarded by category int to the factory. Each listener setter stores the listener locally
 * for its getter and also forwards it, so both copies stay in step only when set through this
 * class.
 */
package com.belnevia.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.listener.OnRetriveUserListener;
import com.belnevia.share.listener.OnShareListener;
import com.belnevia.share.thirdparty.PartyFactory;
import com.belnevia.share.thirdparty.ThirdParty;
import com.belnevia.share.util.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ShareManager {
    private  static final String TAG = "ShareManager";
    private OnLoginListener mOnLoginListener;
    private OnShareListener mOnShareListener;
    private OnRetriveUserListener mOnRetriveUserListener;

    private PartyFactory mPartyFactory;
    /**
     * Created lazily by getInstance under the class lock and kept for the life of the process.
     */
    private static ShareManager mShareManager;

    private ShareManager(Context context) {
        // Passing the application context keeps the long-lived factory from holding on to
        // whichever activity first asked for the manager.
        mPartyFactory = PartyFactory.newInstance(context.getApplicationContext(), this);
        if (!mPartyFactory.isProduce()) {
            obtainAttributes(context, null);
        }
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static final synchronized ShareManager getInstance(Context cotnext) {
        if (mShareManager == null) {
            mShareManager = new ShareManager(cotnext);
        }
        return mShareManager;
    }

    /**
     * Reads the Share styleable from attrs, falling back to the theme's sharePropertyStyle when
     * attrs is null, as in the constructor. import_content defaults to 0 and share_way to
     * SHARE_WAY_CLIENT, while an unset string attribute reads as null. Each call builds a new
     * Category, calls produce with it and returns the content mask.
     */
    public final int obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Share, R.attr.sharePropertyStyle, 0);
        int content = a.getInt(R.styleable.Share_import_content, 0);
        int shareWay = a.getInt(R.styleable.Share_share_way, Category.SHARE_WAY_CLIENT);
        String service = AppUtils.getPrefConfig("api_config", context, "apiUrl");
        // Stays empty unless the "props" map holds an SCC-AT key; the loop stops at the first
        // match.
        String sccAt = "";
        // getConfigMap must return a non-null map, because entrySet is called on it directly.
        Map<String, String> map = AppUtils.getConfigMap(context, "props");
        Set<Entry<String, String>> entrysK = map.entrySet();
        Iterator<Entry<String, String>> iterator = entrysK.iterator();
        Entry<String, String> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            String key = entry.getKey();
            if (Constants.SCC_AT.equals(key)) {
                sccAt = entry.getValue();
                break;
            }
        }
        // Each index selects a slot in R.styleable.Share; getString returns null when the
        // attribute is not set.
        String tencentAppid = a.getString(R.styleable.Share_qq_app_id);
        String tencentSecret = a.getString(R.styleable.Share_qq_secret);
        String sinaAppId = a.getString(R.styleable.Share_sina_app_id);
        String sinaSecret = a.getString(R.styleable.Share_sina_secret);
        String sinaRedirectUrl = a.getString(R.styleable.Share_sina_redirect_url);
        String renrenAppId = a.getString(R.styleable.Share_renren_app_id);
        String renrenKey = a.getString(R.styleable.Share_renren_key);
        String renrenSecret = a.getString(R.styleable.Share_renren_secret);
        String wchatAppId = a.getString(R.styleable.Share_wchat_app_id);
        String wchatSecret = a.getString(R.styleable.Share_wchat_secret);
        String belneviaDomainKey = a.getString(R.styleable.Share_belnevia_domain_key);
        String belneviaAppKey = a.getString(R.styleable.Share_belnevia_app_key);

        Log.v(TAG, "obtainAttributes content = " + content);
        Log.v(TAG, "obtainAttributes tencentAppid = " + tencentAppid);
        Log.v(TAG, "obtainAttributes sinaAppId = " + sinaAppId);
        Log.v(TAG, "obtainAttributes sinaRedirectUrl = " + sinaRedirectUrl);
        Log.v(TAG, "obtainAttributes wchatAppId = " + wchatAppId);
        Log.v(TAG, "obtainAttributes service = " + service);
        // All reads are done before recycle, since a TypedArray must not be used after it is
        // recycled.
        a.recycle();
        Category category = new Category();
        category.setContent(content);
        category.setShareWay(shareWay);
        category.setService(service);
        category.setSccAt(sccAt);
        category.setTencentAppId(tencentAppid);
        category.setTencentSecret(tencentSecret);
        category.setSinaAppId(sinaAppId);
        category.setSinaSecret(sinaSecret);
        category.setSinaRedirectUrl(sinaRedirectUrl);
        category.setRenrenAppId(renrenAppId);
        category.setRenrenKey(renrenKey);
        category.setRenrenSecret(renrenSecret);
        category.setWchatAppId(wchatAppId);
        category.setWchatSecret(wchatSecret);
        category.setBelneviaDomainKey(belneviaDomainKey);
        category.setBelneviaAppKey(belneviaAppKey);
        mPartyFactory.produce(category);
        // Returns the raw bit mask, e.g. 33 when CONTENT_RENREN and CONTENT_SINA are both set.
        return content;
    }

    /**
     * Forwarded to the factory only; this manager keeps no copy.
     */
    public void setCredential(Credential credential) {
        mPartyFactory.setCredential(credential);
    }

    public void login(int category, Activity activity) {
        Log.v(TAG, "login category :" + category);
        mPartyFactory.login(category, activity);
    }

    public final void share(int category, Activity activity, Bundle bundle) {
        mPartyFactory.share(category, activity, bundle);
    }

    public void getThirdUser(int category, Activity activity) {
        Log.v(TAG, "getThirdUser category :" + category);
        mPartyFactory.getThirdUser(category, activity);
    }

    /**
     * Passes the host activity's result straight to the factory without filtering by request code.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPartyFactory.onActivityResult(requestCode, resultCode, data);
    }

    public final void handleIntent(Activity activity, Intent intent, Object handler) {
        mPartyFactory.handleIntent(activity, intent, handler);
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        // Stored here for getOnLoginListener and also handed to the factory.
        mOnLoginListener = onLoginListener;
        mPartyFactory.setOnLoginListener(onLoginListener);
    }

    public OnLoginListener getOnLoginListener() {
        return mOnLoginListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
        mPartyFactory.setOnShareListener(onShareListener);
    }

    public OnShareListener getOnShareListener() {
        return mOnShareListener;
    }

    public OnRetriveUserListener getOnRetriveUserListener() {
        return mOnRetriveUserListener;
    }

    public void setOnRetriveUserListener(OnRetriveUserListener onRetriveUserListener) {
        mOnRetriveUserListener = onRetriveUserListener;
        mPartyFactory.setOnRetriveUserListener(onRetriveUserListener);
    }

    public List<ThirdParty> getThirdPartyList() {
        return mPartyFactory.getThirdPartyList();
    }

    public ThirdParty getThirdParty(int category) {
        return mPartyFactory.getThirdParty(category);
    }

    /**
     * Forwarded to the factory's no-argument logout; the overload below passes a single category.
     */
    public void logout() {
        mPartyFactory.logout();
    }

    public void logout(int category) {
        mPartyFactory.logout(category);
    }
}
