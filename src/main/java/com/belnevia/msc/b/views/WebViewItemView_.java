/*
 * Runtime subclass of WebViewItemView that fills the download manager and the three helper bean
 * fields, then inflates the web item layout. The constructor runs init_, which sets those fields
 * and registers this view on its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which reaches onViewChanged. onViewChanged assigns webView and calls afterViews
 * to install the WebViewClient. Callers use build, which calls onFinishInflate at once, so the
 * WebView exists before bindView, canGoBack or goBack touch it.
 */
package com.belnevia.msc.b.views;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.utils.MscUriMatch_;
import com.belnevia.msc.b.utils.WebViewUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewItemView_ extends WebViewItemView implements HasViews, OnViewChangedListener {

    /**
     * Makes sure inflation and the view-changed callback happen only once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public WebViewItemView_(Context context) {
        super(context);
        init_();
    }


    /**
     * With only a Context constructor there is no XML inflation path, so build calls
     * onFinishInflate itself to produce a usable view.
     */
    public static WebViewItemView build(Context context) {
        WebViewItemView_ instance = new WebViewItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_web, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration happens on this instance's notifier, and the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The helper singletons are fetched per context here; bindView and the WebViewClient
        // depend on webViewUtil and handler being set.
        manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        mscUriMatch = MscUriMatch_.getInstance_(getContext());
        handler = LauncherHandler_.getInstance_(getContext());
        webViewUtil = WebViewUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = (WebView) hasViews.findViewById(R.id.web_view);
        // afterViews must follow the lookup because it installs the client on webView straight
        // away.
        afterViews();
    }

}
