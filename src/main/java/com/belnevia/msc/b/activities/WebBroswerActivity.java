/*
 * Shows a web page in a WebView and handles the app's navigation around it. The URL comes from the
 * webUrl extra or, when present, the launch intent's data Uri, and webViewUtil loads it after the
 * WebView is configured. The WebViewClient hides the title bar for URLs carrying __noheader,
 * updates the title and webUrl when a page finishes, and closes the screen on __exitbrowser. For
 * other links it lets launcherHandler claim the URL, passing this activity as the WebCallback.
 * Downloads a page starts are queued with the system DownloadManager.
 */
package com.belnevia.msc.b.activities;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.WebViewUtil;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.widget.common.WebCallback;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("deprecation")
@EActivity(R.layout.activity_web_broswer)
public class WebBroswerActivity extends BaseActivity implements WebCallback {

    @Extra
    String webUrl;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @Bean
    WebViewUtil webViewUtil;
    @ViewById
    WebView webview;
    @Bean
    LauncherHandler launcherHandler;
    @SystemService
    DownloadManager manager;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A data Uri, as when the screen is opened from a link, takes priority over the webUrl
        // extra. This runs before afterViews loads the page, so the override is what gets loaded.
        Uri intent = getIntent().getData();
        if (intent != null) {
            webUrl = intent.toString();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
    }

    /**
     * The second right-side action closes the browser at once, unlike back, which first walks the
     * page history.
     */
    @Override
    public void onRightSecondryAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack())
            webview.goBack();
        else
            finish();
    }

    @AfterViews
    void afterViews() {
        // The loading view stays up until onPageFinished or onReceivedError hides it.
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
        configureWebView();
        webViewUtil.loadCookieUrl(this, webview, webUrl);
    }

    private void configureWebView() {
        WebSettings webSettings = webview.getSettings();
        PackageManager pm = getPackageManager();
        // zoom controls are only shown when the device has no multitouch support
        webSettings.setDisplayZoomControls(!(pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                || pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT)));
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked here and again in onPageFinished, whose URL can differ from the one the
                // load started with.
                if (url.contains("__noheader")) {
                    getTitleBar().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                title = view.getTitle();
                // webUrl tracks the last finished URL, so after navigation inside the page it no
                // longer holds the starting address.
                webUrl = url;
                Log.v("WebBroswerActivity", "title:" + title + " url:" + url);
                getTitleBar().setTitleName(title);
                dynamicEmptyView.setVisibility(View.GONE);
                if (url.contains("__noheader")) {
                    getTitleBar().setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dynamicEmptyView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, and false lets it
                // load normally. __exitbrowser closes the screen; for any other URL,
                // launcherHandler reports whether it handled the URL.
                boolean intercepted;
                if (url.contains("__exitbrowser")) {
                    finish();
                    intercepted = true;
                } else {
                    boolean launched = launcherHandler.start(WebBroswerActivity.this, url, WebBroswerActivity.this);
                    intercepted = launched;
                }
                return intercepted;
            }
        });
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
                Log.v("WebBroswerActivity", "mimetype:" + mimetype + "  url:" + url + " contentDisposition:" + contentDisposition);
                try {
                    EnviromentUtils.getDownloadDirectory(getApplicationContext());
                    Uri uri = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setMimeType(mimetype);
                    request.setVisibleInDownloadsUi(true);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file name is guessed from the URL, content disposition and MIME type.
                    // Any exception while building or queueing the request ends in a failure toast
                    // instead of a crash.
                    request.setDestinationInExternalPublicDir("/txbb/download", URLUtil.guessFileName(url, contentDisposition, mimetype));
                    manager.enqueue(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getApplicationContext(), "下载失败");
                }
            }
        });
    }

    @Override
    public boolean onRedictMscUri(Uri uri) {
        return false;
    }

    @Override
    public boolean onRedictWebUri(Uri uri) {
        // Loads the Uri into this same WebView rather than opening a new screen; the return value
        // is false either way.
        String url = uri.toString();
        webview.loadUrl(url);
        return false;
    }
}
