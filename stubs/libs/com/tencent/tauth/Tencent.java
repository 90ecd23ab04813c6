// Stand-in for the QQ open SDK: com.tencent.tauth.Tencent. Written from the app's calls only
// (TencentParty). It keeps the open id and token the app gives it (the session is valid while
// both are set and the token has not expired); login and Qzone share answer as a phone without a
// working QQ client (see NoClient): error "未安装QQ客户端", or cancel when the package is there.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {

    private String openId;
    private String accessToken;
    private long expiresTime;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
                && System.currentTimeMillis() < expiresTime;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        NoClient.answer(activity, listener);
        return 0;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        NoClient.answer(activity, listener);
    }
}
