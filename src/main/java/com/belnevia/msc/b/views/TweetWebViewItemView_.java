/*
 * Runtime subclass of TweetWebViewItemView that fills the download manager and launcher handler
 * fields and inflates the web tweet layout. Both constructors run init_, which sets those fields
 * and registers this view with its own notifier. onFinishInflate inflates the layout once and
 * fires the notifier. That reaches onViewChanged, which looks up the WebView and then calls
 * afterViews to install the link-handling client. The two build methods mirror the two
 * constructors and call onFinishInflate at once, so callers get a fully wired view.
 */
package com.belnevia.msc.b.views;

import android.app.DownloadManager;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TweetWebViewItemView_ extends TweetWebViewItemView implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the layout is inflated only once, whether onFinishInflate is reached through
     * build or through XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TweetWebViewItemView_(Context context) {
        super(context);
        init_();
    }

    public TweetWebViewItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view built in code gets no inflation callback;
     * without it webView stays null and afterViews never runs.
     */
    public static TweetWebViewItemView build(Context context) {
        TweetWebViewItemView_ instance = new TweetWebViewItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_web_tweet, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The per-instance notifier is made current for registration only, and the previous one is
        // restored so other views' setup is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The DownloadManager is fetched from the context as a system service.
        manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        handler = LauncherHandler_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Same as the Context-only build, but passes the attributes through to the view.
     */
    public static TweetWebViewItemView build(Context context, AttributeSet attrs) {
        TweetWebViewItemView_ instance = new TweetWebViewItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = (WebView) hasViews.findViewById(R.id.web_view);
        // afterViews is called only after webView is assigned, because it dereferences the WebView
        // straight away.
        afterViews();
    }

}
