/*
 * Connects the share framework to the WeChat SDK. login sends an authorization request, share
 * turns a Bundle into a WeChat media message, and handleIntent passes WeChat's callback intent to
 * a supplied event handler. One IWXAPI handle is created lazily, by checkAPI or by login, and
 * every later call reuses it. The access token lives in the shared preferences under a single key,
 * which setCredential, isLogin, getToken and logout all read or write. share must run before
 * recordShare, because recordShare reports the bundle that share stored rather than its own
 * argument.
 */
package com.belnevia.share.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belnevia.share.Category;
import com.belnevia.share.Credential;
import com.belnevia.share.R;

public class WChatParty extends ThirdParty {

    private static final String TAG = "WChatParty";

    /**
     * Scope and state values attached to every authorization request built in login.
     */
    private static final String WX_SCOPE = "snsapi_userinfo";
    private static final String WX_STATE = "wechat_sdk_txbb";

    /**
     * Preference keys for the token and its expiry; logout removes both, and this class only ever
     * writes "0" as the expiry.
     */
    private static final String WCHAT_ACCESS_TOKEN = "wchat_access_token";
    private static final String WCHAT_EXPIRES_IN = "wchat_expires_in";

    // 支持分享到朋友圈的最低微信API版本
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * Created on first need and then kept, so whichever of login or checkAPI creates it first
     * decides the factory arguments used for the rest of the object's life.
     */
    private IWXAPI api;
    /**
     * Bundle of the last share that reached the send step; recordShare reads it.
     */
    private Bundle bundle;

    @Override
    public void initInstance(Context context, SharedPreferences preferences, Category category) {
        super.initInstance(context, preferences, category);
        Log.v(TAG, "initInstance WChatParty = " + category.getWchatAppId());
        checkAPI(context);
    }

    @Override
    public final void setCredential(Credential credential) {
        // Only the WeChat token comes from the credential; the expiry is fixed at "0", which
        // matches getExpireIn.
        mPreferences.edit().putString(WCHAT_ACCESS_TOKEN, credential.getWeiXinToken())
                .putString(WCHAT_EXPIRES_IN, "0").commit();
    }

    @Override
    public void logout() {
        mPreferences.edit().remove(WCHAT_ACCESS_TOKEN).remove(WCHAT_EXPIRES_IN).commit();
    }

    @Override
    public boolean isLogin() {
        String token = mPreferences.getString(WCHAT_ACCESS_TOKEN, "");
        // Any non-empty stored token counts as logged in, and no expiry check is made.
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void login(Activity activity, boolean isShare, Bundle bundle) {
        Log.v(TAG, "wchat login...");
        // Unlike checkAPI, this path passes false as the third factory argument.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, mCategory.getWchatAppId(), false);
        }
        // Without the WeChat app no request is sent and only a toast is shown, so no login result
        // follows.
        if(!api.isWXAppInstalled()){
            Toast.makeText(activity,
                "没有检测到您安装了微信客户端，无法通过微信登陆",
                    Toast.LENGTH_SHORT).show();
        }else {
            api.registerApp(mCategory.getWchatAppId());
            SendAuth.Req req = new SendAuth.Req();
            req.scope = WX_SCOPE;
            req.state = WX_STATE;
            api.sendReq(req);
        }
    }

    @Override
    public void share(Activity activity, Bundle bundle) {
        // processBundle runs before the support check, so it runs even when sharing is refused.
        processBundle(bundle);
        // isSupportSSOLogin also creates the handle and registers the app, and sendReq below
        // relies on both.
        if (!isSupportSSOLogin(activity)) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.share_wechat_client_is_not_installed_correctly, Toast.LENGTH_LONG)
                    .show();
        } else {
            Log.v(TAG, "wchat share bundle:" + bundle);
            checkShareType(bundle);
            // Stored only on the path that sends, so recordShare has nothing to report after a
            // refused share.
            this.bundle = bundle;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            String type = bundle.getString("type");
            // The raw type goes into the transaction id, so a missing type gives a bare timestamp
            // even though getMediaMessage falls back to "img".
            req.transaction = buildTransaction(type);
            req.message = getMediaMessage(bundle);
            req.scene = getScene();
            // The send result is only logged and is never returned to the caller.
            boolean ret = api.sendReq(req);
            Log.v(TAG, "share ret = " + ret);
        }

    }

    // 分享到朋友圈
    protected int getScene() {
        // share posts to whatever scene this returns, which is the timeline here; a subclass can
        // override it to choose another scene.
        return SendMessageToWX.Req.WXSceneTimeline;
    }

    @Override
    public void getThirdUser(Activity activity) {
        Log.v(TAG, "getThirdUser login...");
    }

    /**
     * Maps the bundle's "type" to a WeChat media object, treating an empty type as "img" and
     * returning null for an unrecognized type. For img and webpage, a true "rever" swaps the two
     * texts: with title "A" and desc "B", the message title becomes "B" and the description "A".
     */
    private WXMediaMessage getMediaMessage(Bundle bundle) {
        WXMediaMessage msg = null;
        String type = bundle.getString("type");
        if (TextUtils.isEmpty(type)) {
            type = "img";
        }
        if ("text".equals(type)) {
            WXTextObject textObj = new WXTextObject();
            textObj.text = bundle.getString("desc");
            Log.v(TAG, "textObj.text:" + textObj.text);
            msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // A text message has no title, so the text itself also serves as the description.
            msg.description = textObj.text;
        } else if ("img".equals(type)) {
            WXImageObject imgObj = new WXImageObject();
            imgObj.imageUrl = bundle.getString("image_url");
            msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            boolean rever = bundle.getBoolean("rever");
            if (rever) {
                msg.title = bundle.getString("desc");
                msg.description = bundle.getString("title");
            } else {
                msg.title = bundle.getString("title");
                msg.description = bundle.getString("desc");
            }
            // The thumbnail bytes are passed through unchanged; no size check is done here.
            msg.thumbData = bundle.getByteArray("thumbData");
        } else if ("webpage".equals(type)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = bundle.getString("url");
            msg = new WXMediaMessage(webpage);
            boolean rever = bundle.getBoolean("rever");
            if (rever) {
                msg.title = bundle.getString("desc");
                msg.description = bundle.getString("title");
            } else {
                msg.title = bundle.getString("title");
                msg.description = bundle.getString("desc");
            }
            msg.thumbData = bundle.getByteArray("thumbData");
        } else if ("music".equals(type)) {
            WXMusicObject music = new WXMusicObject();
            music.musicUrl = bundle.getString("url");
            msg = new WXMediaMessage();
            msg.mediaObject = music;
            msg.title = bundle.getString("title");
            msg.description = bundle.getString("desc");
            msg.thumbData = bundle.getByteArray("thumbData");
        } else if ("video".equals(type)) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = bundle.getString("url");
            msg = new WXMediaMessage(video);
            msg.title = bundle.getString("title");
            msg.description = bundle.getString("desc");
            msg.thumbData = bundle.getByteArray("thumbData");
        } else {
            Log.e(TAG, "no type!");
        }
        return msg;
    }

    @Override
    public final void recordShare(Bundle bundle) {
        Log.v(TAG, "recordShare this.bundle = " + this.bundle);
        // The argument is ignored in favor of the stored bundle, and nothing happens if share
        // never reached the send step.
        if (this.bundle != null) {
            super.recordShare(this.bundle);
        }
    }

    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public int getShareDrawable() {
        return R.drawable.com_ic_moments_normal;
    }

    @Override
    public int getLabel() {
        return R.string.share_wchat;
    }

    @Override
    public boolean isSupportSSOLogin(Activity activity) {
        checkAPI(activity);
        // 朋友圈API支持判断
        boolean isPYQ = api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION ? true : false;
        if (isPYQ) {
            api.registerApp(mCategory.getWchatAppId());
        }
        return isPYQ;
    }

    @Override
    public void handleIntent(Activity activity, Intent intent, Object handler) {
        // Handlers of any other type are ignored without notice.
        if (handler instanceof IWXAPIEventHandler) {
            Log.v(TAG, "handleIntent...");
            // The intent is set on the activity before the SDK reads it.
            activity.setIntent(intent);
            checkAPI(activity);
            api.handleIntent(intent, (IWXAPIEventHandler) handler);
        }
    }

    private String buildTransaction(final String type) {
        // For type "img" and a clock reading of 12345 this yields "img12345"; a null type yields
        // "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    private void checkAPI(Context context) {
        if (api == null) {
            // Uses the two-argument factory call, which differs from the one in login.
            api = WXAPIFactory.createWXAPI(context, mCategory.getWchatAppId());
        }
    }

    @Override
    public String getUid() {
        return "";
    }

    @Override
    public String getToken() {
        return mPreferences.getString(WCHAT_ACCESS_TOKEN, "");
    }

    @Override
    public String getExpireIn() {
        // Always "0", which is the same value setCredential stores.
        return "0";
    }

    @Override
    public String getShareService() {
        return null;
    }

    @Override
    public String getAppId() {
        return mCategory.getWchatAppId();
    }

    @Override
    public String getKey() {
        return mCategory.getWchatAppId();
    }

    @Override
    public String getSecret() {
        return mCategory.getWchatSecret();
    }

    @Override
    public String getRedirectUrl() {
        return "";
    }
}
