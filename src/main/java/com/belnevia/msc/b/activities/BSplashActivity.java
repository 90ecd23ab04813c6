/*
 * Runs the splash screen while the app configuration loads. onCreate saves the outUri extra,
 * configures MTA statistics and schedules a config request 1500 ms later on the UI thread.
 * Meanwhile afterViews shows the splash image if it is already in the disk cache, otherwise a
 * default. A successful request stores fsUrl, webUrl and splashUrl in the "api_config" prefs,
 * initializes the application and opens the login or launch screen. A failed request opens the
 * next screen when earlier fsUrl and webUrl are saved, and otherwise schedules another request.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.sysnotice.SysNotice;
import com.belnevia.msc.openapi.type.TDeviceType;
import com.belnevia.widget.utils.StringUtils;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.b_activity_splash)
public class BSplashActivity extends Activity{

    @Inject SysNotice.AsyncIface sysNotice;
    @Inject Session session;
    @Pref DefaultPrefs_ defaultPrefs;

    @ViewById ImageView image_view;
    @Extra String outUri;
    private TApp tApp;
    /**
     * Sent as the version argument of the config request.
     */
    @StringRes(R.string.version_name) String versionName;

    @App MsbApplication app;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is written to DefaultPrefs before the config request is scheduled.
        defaultPrefs.outUri().put(outUri);
        //初始化mta统计配置
        initMTAConfig(true);
        //延迟调用app配置信息接口
        delayLaunch();
    }

    @AfterViews
    void afterViews() {
        String url = AppUtils.getPrefConfig(getApplicationContext(),"splashUrl");
        if(!StringUtils.isEmpty(url)){
            // Only an image already in the disk cache is shown, so the splash never waits on a
            // network fetch; downloadImage fills that cache for later launches.
            File imgFile = ImageLoader.getInstance().getDiscCache().get(url);
            if (imgFile.exists()) {
                ImageLoader.getInstance().displayImage(url,image_view);
            } else {
                image_view.setImageResource(R.mipmap.default_960);
            }
        }else {
            image_view.setImageResource(R.mipmap.default_960);
        }
    }

    /**
     * Runs 1500 ms later on the UI thread; because checkOldConfig calls it again, retries are
     * spaced by that delay.
     */
    @UiThread(delay = 1500)
    void delayLaunch(){
        //请求App配置信息
        getAppConfig();
    }

    /**
     * 请求后台配置接口，并将配置信息保存
     */
    private void getAppConfig(){
        sysNotice.getApp(TDeviceType.ANDROID, versionName, "msb", new Callback<TApp>() {
            @Override
            public void onComplete(TApp app) {
                // tApp is stored first because saveConfigToPreference reads it and launchApp
                // passes it on; app init runs after the prefs are written.
                tApp = app;
                saveConfigToPreference();
                BSplashActivity.this.app.initApp();
                BSplashActivity.this.app.initRestAdapter();
                launchApp();
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                checkOldConfig();
            }
        });
    }

    private void launchApp(){
        // No saved token or a guest session leads to login, otherwise to the launch screen. tApp
        // may be null when reached from checkOldConfig.
        if (StringUtils.isEmpty(session.getSavedToken()) || session.isGuest()) {
            BLoginActivity_.intent(this).tApp(tApp).start();
        } else {
            BLaunchActivity_.intent(this).tApp(tApp).start();
        }

        finish();
    }

    private void checkOldConfig() {
        // The same prefs file that saveConfigToPreference writes after a successful request.
        SharedPreferences prefs = getSharedPreferences("api_config", MODE_PRIVATE);
        final String fsUrl = prefs.getString("fsUrl", "");
        final String webUrl = prefs.getString("webUrl", "");

        if (StringUtils.isEmpty(fsUrl) || StringUtils.isEmpty(webUrl)) {
            //没有缓存，稍后重新请求
            if (!isFinishing()) delayLaunch();
        } else {
            launchApp();
            finish();
        }
    }

    /**
     * 保存配置信息为Preference
     */
    private void saveConfigToPreference(){
        SharedPreferences prefs = getSharedPreferences("api_config", MODE_PRIVATE);
        // Each value is written in its own edit and committed synchronously.
        prefs.edit().putString("fsUrl", tApp.getConfigs().get("fsUrl")).commit();
        prefs.edit().putString("webUrl", tApp.getConfigs().get("webUrl")).commit();

        String url = tApp.getConfigs().get("splashUrl");
        // An empty splashUrl keeps the previously stored one.
        if(StringUtils.isEmpty(url)) return;
        String oldSplashUrl = prefs.getString("splashUrl","");
        // The image is downloaded only when the URL differs from the stored one; the same URL
        // twice triggers nothing.
        if(!oldSplashUrl.equals(url)){
            prefs.edit().putString("splashUrl",url).commit();
            downloadImage(url);
        }
    }

    /**
     * 下载闪屏图
     */
    private void downloadImage(String url){
        // The callbacks are empty because the load only serves to fill ImageLoader's cache, which
        // afterViews checks.
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingRegionComplete(String s, View view, Object o) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * With debug true only debug output is enabled; with false, exceptions are captured and
     * statistics are sent on app launch. onCreate passes true.
     */
    private void initMTAConfig(boolean debug){
        String channelB = CommonUtil.getChannelB(getApplicationContext());
        Log.d("ylm","channel is:"+channelB);
        StatConfig.setInstallChannel(channelB);
        if(debug){
            StatConfig.setDebugEnable(true);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);//是否捕获异常并发送到统计服务器
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }
}
