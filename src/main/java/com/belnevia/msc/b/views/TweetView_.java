/*
 * Runtime subclass of TweetView that injects its helper beans, inflates the tweet item layout and
 * wires the child views. The constructor runs init_, which fills the helper fields and registers
 * this object with its own notifier. onFinishInflate then inflates the layout once and fires that
 * notifier, which calls onViewChanged to look up children, attach click handlers and finally call
 * initViews. The uiThread and background overrides move the parent's work onto the main thread and
 * onto BackgroundExecutor respectively. Only a Context constructor exists, so instances come from
 * build, which calls onFinishInflate itself.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.utils.UserUtil_;
import com.belnevia.widget.views.LikeAnimView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TweetView_ extends TweetView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is inflated only once; a second inflate would
     * add a duplicate set of children to this view.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this instance: init_ registers the listener on it, and onFinishInflate
     * fires it once the children exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so work posted from uiThread runs on the UI thread whichever
     * thread called it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());


    public TweetView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Runs onFinishInflate right away because no XML inflation will call it for a view built from
     * code; without this the child fields stay null.
     */
    public static TweetView build(Context context) {
        TweetView_ instance = new TweetView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_tweet, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is made current so that the static registration call below attaches this
        // view to it. The previous one is put back at the end, so any other view whose setup is
        // still running keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        defaultPrefs = new DefaultPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        userUtil = UserUtil_.getInstance_(getContext());
        displayOption = DisplayOption_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id missing from the layout; only the click targets below
        // are null-checked before use.
        tweetContent = (HtmlTextView) hasViews.findViewById(R.id.tweetContent);
        tweetOperationContainer = (ViewGroup) hasViews.findViewById(R.id.tweetOperationContainer);
        tweetCntainer = (ViewGroup) hasViews.findViewById(R.id.tweetCntainer);
        tweetGood = (Button) hasViews.findViewById(R.id.tweetGood);
        tweetReply = (Button) hasViews.findViewById(R.id.tweetReply);
        webView = (TweetWebViewItemView) hasViews.findViewById(R.id.webView);
        tweetTitle = (TextView) hasViews.findViewById(R.id.tweetTitle);
        tweetLevelTitle = (TextView) hasViews.findViewById(R.id.tweetLevelTitle);
        goodAnimView = (LikeAnimView) hasViews.findViewById(R.id.goodAnimView);
        tweetContentTitle = (TextView) hasViews.findViewById(R.id.tweetContentTitle);
        tweetNew = (TextView) hasViews.findViewById(R.id.tweetNew);
        iv_decoration = (ImageView) hasViews.findViewById(R.id.iv_decoration);
        tweetPicutreImage = (PictureView) hasViews.findViewById(R.id.tweetPicutreImage);
        tweetUp = (TextView) hasViews.findViewById(R.id.tweetUp);
        tweetIcon = (ImageView) hasViews.findViewById(R.id.tweetIcon);
        weetSubTitle = (TextView) hasViews.findViewById(R.id.weetSubTitle);
        tweetSubmitTime = (TextView) hasViews.findViewById(R.id.tweetSubmitTime);
        View view_tweetReplyContainter = hasViews.findViewById(R.id.tweetReplyContainer);
        if (view_tweetReplyContainter != null) {
            view_tweetReplyContainter.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    tweetReplyContainer();
                }
            });
        }
        if (tweetCntainer != null) {
            tweetCntainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    tweetCntainer();
                }
            });
        }
        View view_tweetGoodContainer = hasViews.findViewById(R.id.tweetGoodContainer);
        if (view_tweetGoodContainer != null) {
            view_tweetGoodContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    tweetGoodContainer();
                }
            });
        }
        // Called last, so initViews can rely on every child field and click listener being set.
        initViews();
    }

    @Override
    public void uiThread(final String body, final CharSequence bindcontent) {
        // post returns at once; the parent's uiThread runs later on the main thread, in the order
        // the posts were queued.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                TweetView_.super.uiThread(body, bindcontent);
            }
        });
    }

    @Override
    public void background(final String bindcontent) {
        // The parent's background work runs on the library's executor, off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TweetView_.super.background(bindcontent);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught handler, so a failure in the
                    // task reaches the app's crash handling.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
