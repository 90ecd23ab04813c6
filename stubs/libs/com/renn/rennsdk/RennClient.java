// Stand-in for the Renren Android SDK: com.renn.rennsdk.RennClient. Written from the app's calls
// only (RenrenParty). It keeps the uid and token the app gives it (logged in while a token is
// set); login answers as a phone without the Renren client whose user leaves the sign-in: the
// LoginListener's onLoginCanceled() on the main thread. API requests: see RennExecutor.
package com.renn.rennsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RennClient {

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginCanceled();
    }

    private static RennClient instance;

    private final RennExecutor executor = new RennExecutor(this);
    private LoginListener loginListener;
    private AccessToken accessToken;
    private Long uid;

    private RennClient() {
    }

    public static synchronized RennClient getInstance(Context context) {
        if (instance == null) {
            instance = new RennClient();
        }
        return instance;
    }

    public void init(String appId, String apiKey, String secretKey) {
    }

    public void setScope(String scope) {
    }

    public void setTokenType(String tokenType) {
    }

    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
    }

    public void login(Activity activity) {
        final LoginListener listener = loginListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginCanceled();
                }
            }
        });
    }

    public void logout() {
        accessToken = null;
        uid = null;
    }

    public boolean isLogin() {
        return accessToken != null && !TextUtils.isEmpty(accessToken.accessToken);
    }

    /** Never null: the app fills in the fields of the token it gets. */
    public AccessToken getAccessToken() {
        if (accessToken == null) {
            accessToken = new AccessToken();
        }
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(String uid) {
        try {
            this.uid = uid == null ? null : Long.valueOf(uid);
        } catch (NumberFormatException e) {
            this.uid = null;
        }
    }

    public RennExecutor getRennService() {
        return executor;
    }
}
