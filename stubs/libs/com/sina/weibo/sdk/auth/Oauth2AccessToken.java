// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.auth.Oauth2AccessToken.
// Written from the app's calls only (SinaParty): uid, token and the time (ms) the token expires;
// a session is valid while the token is non-empty and not expired.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    /** From an authorization answer: "uid", "access_token", "expires_in" (seconds from now). */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        if (values != null) {
            t.setUid(values.getString("uid", ""));
            t.setToken(values.getString("access_token", ""));
            t.setExpiresIn(values.getString("expires_in"));
        }
        return t;
    }

    /** From the token endpoint's JSON answer (same keys); null when it is not such JSON. */
    public static Oauth2AccessToken parseAccessToken(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            Oauth2AccessToken t = new Oauth2AccessToken();
            t.setUid(o.optString("uid", ""));
            t.setToken(o.optString("access_token", ""));
            t.setExpiresIn(o.optString("expires_in", null));
            return t;
        } catch (JSONException e) {
            return null;
        }
    }

    private void setExpiresIn(String seconds) {
        if (!TextUtils.isEmpty(seconds) && !"0".equals(seconds)) {
            try {
                setExpiresTime(System.currentTimeMillis() + Long.parseLong(seconds) * 1000L);
            } catch (NumberFormatException ignored) {
                // no expiry known: the session stays invalid
            }
        }
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
