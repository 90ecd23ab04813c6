/*
 * Builds the comment row on top of TweetCommentView. It inflates view_item_tweet_comment into
 * itself, looks up each child view by id, attaches click and long-click listeners, and then runs
 * initViews. The constructor sets the bean fields. background and uiThread are overridden so that
 * parsing runs on BackgroundExecutor and the parsed result is applied on the main looper. Create
 * instances with build, which triggers the inflation and view lookup.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.utils.UserUtil_;
import com.belnevia.widget.views.LikeAnimView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TweetCommentView_
        extends TweetCommentView
        implements HasViews, OnViewChangedListener {


    /**
     * Makes onFinishInflate inflate and notify only on its first call; later calls go straight to
     * the parent.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Handler on the main looper; uiThread posts through it so text is set on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public TweetCommentView_(Context context) {
        super(context);
        init_();
    }

    public static TweetCommentView build(Context context) {
        TweetCommentView_ instance = new TweetCommentView_(context);
        // Without this call the view fields and listeners stay null, because inflation happens
        // only in onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_tweet_comment, this);
            // Makes the notifier call onViewChanged on this view, which assigns every view field.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This row's notifier is swapped in while registering, so the listener attaches to it, and
        // the previous notifier is restored afterwards. The bean fields are set in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userUtil = UserUtil_.getInstance_(getContext());
        displayOption = DisplayOption_.getInstance_(getContext());
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commentTitleLevel = (TextView) hasViews.findViewById(R.id.commentTitleLevel);
        tweetReply = (Button) hasViews.findViewById(R.id.tweetReply);
        commentTitle = (TextView) hasViews.findViewById(R.id.commentTitle);
        commentSubmitTime = (TextView) hasViews.findViewById(R.id.commentSubmitTime);
        goodAnimView = (LikeAnimView) hasViews.findViewById(R.id.goodAnimView);
        iv_decoration = (ImageView) hasViews.findViewById(R.id.iv_decoration);
        commentContent = (HtmlTextView) hasViews.findViewById(R.id.commentContent);
        comment_floor = (TextView) hasViews.findViewById(R.id.comment_floor);
        commentSubTitle = (TextView) hasViews.findViewById(R.id.commentSubTitle);
        commentIcon = (ImageView) hasViews.findViewById(R.id.commentIcon);
        tweetGood = (Button) hasViews.findViewById(R.id.tweetGood);
        commentPicutreImage = (PictureView) hasViews.findViewById(R.id.commentPicutreImage);
        // Each listener is attached only when the layout contains that id, because findViewById
        // may return null.
        if (tweetReply != null) {
            tweetReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TweetCommentView_.this.tweetReply();
                }
            });
        }
        if (tweetGood != null) {
            tweetGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TweetCommentView_.this.tweetGood();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.commentCntainer);
            if (view != null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        TweetCommentView_.this.commentCntainer();
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }
        // Runs last, after commentPicutreImage has been assigned, so initViews can register the
        // image listener.
        initViews();
    }

    @Override
    public void uiThread(final String body, final CharSequence charSequence) {
        // The parent method runs later, on the main thread, where its body check discards results
        // for a row that has since been rebound.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                TweetCommentView_.super.uiThread(body, charSequence);
            }
        });
    }

    @Override
    public void background(final String body) {
        // The parse is queued on BackgroundExecutor, so the call returns at once to bindView.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    TweetCommentView_.super.background(body);
                } catch (Throwable e) {
                    // Any Throwable from parsing goes to the thread's default uncaught handler
                    // instead of being dropped silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
