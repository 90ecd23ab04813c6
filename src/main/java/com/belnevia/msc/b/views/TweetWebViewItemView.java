/*
 * List item view that shows its String model in an embedded WebView. When the children are ready,
 * afterViews installs a WebViewClient that sends every link tap through LauncherHandler. bindView
 * then loads the model's content, either as a file URL or as inline HTML.
 */
package com.belnevia.msc.b.views;

import android.app.DownloadManager;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.widget.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_web_tweet)
public class TweetWebViewItemView extends BaseItemModel<String> {

    @ViewById(R.id.web_view)
    WebView webView;

    @SystemService
    DownloadManager manager;

    @Bean
    LauncherHandler handler;

    public TweetWebViewItemView(Context context) {
        super(context);
        // Guice member injection runs only in this constructor; the AttributeSet constructor does
        // not call it.
        MscGuice.getInjector().injectMembers(this);
    }

    public TweetWebViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterViews() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The handler's result decides navigation: true means the link was handled and the
                // WebView stays put, false lets the WebView load the URL itself.
                return handler.start(getContext(), url);
            }
        });
    }

    @Override
    public void bindView() {
        if (!StringUtils.isEmpty(model.getContent())) {
            if (model.getContent().startsWith("file://"))
                webView.loadUrl(model.getContent());
            else
                webView.loadDataWithBaseURL(null, model.getContent(), "text/html", "utf-8", null);
        }
    }
}
