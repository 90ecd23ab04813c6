/*
 * List item view that shows a page URL in an embedded WebView and reports on it through the
 * default EventBus. afterViews installs a client that posts each loaded page's title. The same
 * client keeps links containing "/p/post/" inside this WebView and posts the WebView as an event;
 * every other link goes to LauncherHandler. bindView loads the model's URL through WebViewUtil,
 * and canGoBack and goBack expose the WebView's history to the host screen.
 */
package com.belnevia.msc.b.views;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.MscUriMatch;
import com.belnevia.msc.b.utils.WebViewUtil;
import com.belnevia.msc.core.MscGuice;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_web)
public class WebViewItemView extends BaseItemModel<String> {

    @ViewById(R.id.web_view)
    WebView webView;

    @SystemService
    DownloadManager manager;

    @Bean
    MscUriMatch mscUriMatch;

    @Bean
    LauncherHandler handler;

    @Bean
    WebViewUtil webViewUtil;

    public WebViewItemView(Context context) {
        super(context);
        // Guice fills any injectable members after the base constructor; the helper beans are set
        // separately.
        MscGuice.getInjector().injectMembers(this);
    }

    /**
     * Dereferences webView, so it is only usable after the layout has been inflated and the view
     * looked up.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    @AfterViews
    void afterViews() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is posted as a plain String, so any EventBus subscriber for String
                // events receives it.
                if (view.getTitle() != null)
                    EventBus.getDefault().post(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates on its own. The "/p/post/"
                // branch loads the URL explicitly and posts the WebView so listeners can react;
                // every other URL is handed to the launcher handler.
                if (url.contains("/p/post/")) {
                    view.loadUrl(url);
                    EventBus.getDefault().post(view);
                } else {
                    handler.start(getContext(), url);
                }
                return true;
            }
        });
    }

    @Override
    public void bindView() {
        // Loading goes through WebViewUtil.loadCookieUrl, passing the model content as the URL.
        String url = model.getContent();
        webViewUtil.loadCookieUrl(getContext(), webView, url);
    }
}
