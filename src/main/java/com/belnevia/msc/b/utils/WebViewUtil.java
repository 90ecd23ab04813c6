/*
 * Loads a URL into a WebView and, when a saved session token exists, sends that token both as the
 * m_st cookie on the configured cookie domain and as an m_st request header. The constructor takes
 * the Session from the Guice injector, so that injector must be ready before any instance is
 * built.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.widget.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class WebViewUtil {

    @Inject
    Session session;

    public WebViewUtil(){
        MscGuice.getInjector().injectMembers(this);
    }

    public void loadCookieUrl(Context activity,WebView webview,String url){
        // Extra request headers; stays empty without a token, so loadUrl then adds nothing.
        Map<String, String> abc = new HashMap<String, String>();

        if(!StringUtils.isEmpty(session.getSavedToken())){
            CookieSyncManager.createInstance(activity);
            CookieManager cookieManager = CookieManager.getInstance();
            // Session cookies are removed before the new token cookie is set.
            cookieManager.removeSessionCookie();
            String cookieString = "m_st=" + session.getToken();
            cookieManager.setCookie(activity.getString(R.string.cookie_domain), cookieString);
            Log.d("ylm","cookie domain: "+activity.getString(R.string.cookie_domain));
            // Flushes the cookie store so the WebView sees the cookie before loading.
            CookieSyncManager.getInstance().sync();
            abc.put("m_st" , session.getToken());
        }

        webview.loadUrl(url,abc);
    }

}
