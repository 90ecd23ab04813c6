/*
 * Keeps the signed-in user's session token and profile, stored in memory, in shared preferences
 * and in files. bind writes a session to all three, hands its token to ClientFactory and reports
 * device details to the session service, while destroy clears the same places. Each getter first
 * runs check, which reloads the session and profile from files when memory is empty and rebinds
 * them. When nothing usable is stored, the getters return null, 0, the saved token or guest status
 * instead. The same preferences also hold a domain and a city that are independent of login.
 */
package com.belnevia.msc.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.inject.Inject;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.client.ClientFactory;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.user.TDevice;
import com.belnevia.msc.openapi.user.TSession;
import com.belnevia.msc.openapi.user.TSessionService;
import com.belnevia.msc.openapi.user.TUserProfile;

import javax.inject.Singleton;

/**
 * 用户校验令牌管理类
 *
 */
@Singleton
@SuppressLint("NewApi")
public final class Session {

    private static final String TAG = "msc.Session";
    private static final String DOMAIN = "domain";
    private static final String CITY = "city";
    /** 用户配置信息 **/
    private static final String PREFERENCE_NAME = "msc.prefs";

    /**
     * Guice fills this field after the constructor has run, so the constructor cannot use it.
     */
    @Inject
    TSessionService.AsyncIface sessionService;

    private TSession session;
    private SharedPreferences prefs;
    private Context mContext;
    private ClientFactory clientFactory;

    @javax.inject.Inject
    public Session(Context context , ClientFactory clientFactory) {
        prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mContext = context;
        this.clientFactory = clientFactory;
    }

    public void bind(final TSession session) {
        this.session = session;
        TDevice tDevice = CommonUtil.createTDevice(mContext);
        // The callback ignores both outcomes, so a failed device update does not affect the rest
        // of binding.
        sessionService.updateDevice(tDevice, new Callback<Void>(){
            @Override
            public void onComplete(Void aVoid) {

            }

            @Override
            public void onError(AppException e) {

            }
        });
        Log.d("dbg","token bound");
        clientFactory.setToken(session.getToken());
        // The token is also kept under m_st so that getToken can still return it when the session
        // files cannot be restored.
        AppUtils.setPrefs(prefs, "m_st", session.getToken());
        AppUtils.saveObjectToFile(mContext, session, "TSession");
        AppUtils.saveObjectToFile(mContext, session.getUser(), "TUserProfile");
    }

    public void destroy() {
        // The result is discarded, but the call runs check, which may reload and rebind a stored
        // session just before it is cleared.
        getToken();
        Log.d(TAG, "Destroy session [userId:" + getUserId() + "]");
        session = null;
        clientFactory.clearToken();
        AppUtils.removePrefs(prefs, "m_st");
        AppUtils.deleteObjectFromFile(mContext, "TSession");
        AppUtils.deleteObjectFromFile(mContext, "TUserProfile");
    }

    public String getHttpClientHeaderToken() {
        return clientFactory.getToken();
    }

    /**
     * 获取缓存中的域名
     *
     */
    public String getSavedDomain() {
        // Returns null when no domain has been saved, whereas getSavedCity defaults to an empty
        // string.
        return prefs.getString(DOMAIN, null);
    }

    /**
     * 保存切换域名
     *
     */
    public void saveDomain(String domain) {
        prefs.edit().putString(DOMAIN, domain).apply();
    }

    /**
     * 获取缓存中的城市ID
     *
     */
    public String getSavedCity() {
        return prefs.getString(CITY, "");
    }

    /**
     * 保存城市ID
     *
     */
    public void saveCity(String city) {
        prefs.edit().putString(CITY, city).apply();
    }

    /**
     * 获取缓存的Token
     *
     * @return Token
     */
    public String getSavedToken() {
        return prefs.getString("m_st", null);
    }

    public TSession getSession() {
        try {
            check();
            return session;
        } catch (AppException e) {
            return null;
        }
    }

    public TUserProfile getUserProfile() {
        try {
            check();
            return session.getUser();
        } catch (AppException e) {
            return null;
        }
    }

    public TUser getUser() {
        try {
            check();
            return session.getUser().getUser();
        } catch (AppException e) {
            return null;
        }
    }

    public boolean isMe(long userId) {
        return userId == getUserId();
    }

    public long getUserId() {
        try {
            check();
            // Returns 0 when no session can be restored, so isMe(0) is true for a signed-out user.
            return getUser().getId();
        } catch (AppException e) {
            return 0;
        }
    }

    public String getToken() {
        try {
            check();
            return session.getToken();
        } catch (AppException e) {
            // Falls back to the raw token in preferences, which can exist even when the session
            // files are missing.
            return getSavedToken();
        }
    }

    public boolean isGuest() {
        try {
            check();
            return session.isGuest();
        } catch (Exception e) {
            // Any exception counts as guest status, not only a failed check.
            return true;
        }
    }

    private void check() {
        if (session == null) {
            // 试图从文件系统重新读取
            session = AppUtils.readObjectFromFile(mContext, "TSession", TSession.class);
            if (session == null) {
                throw new AppException(-3, "Session not initialized, invoke bind first.");
            } else {
                TUserProfile tUserProfile = AppUtils.readObjectFromFile(mContext, "TUserProfile", TUserProfile.class);
                // The profile comes from its own file and replaces whatever user the stored
                // session held.
                session.setUser(tUserProfile);
                if (session.getUser() == null || session.getUser().getUser() == null) {
                    // 无用户信息
                    session = null;
                    throw new AppException(-3, "Session not initialized, invoke bind first.");
                }
                // 重输出文件数据至session
                bind(session);
            }
        }
    }
}
