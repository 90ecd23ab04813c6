/*
 * Subclass that wires SystemItemView to its layout and services through the AndroidAnnotations
 * runtime. Construction runs init_, which registers this instance as a view-change listener and
 * fills the launcherHandler and displayOption beans. build then forces onFinishInflate, which
 * inflates view_item_msg_sys once and triggers onViewChanged to assign view fields and click
 * listeners. uiThread and background move the base-class work onto the main looper or the
 * background executor.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.views.HtmlTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemItemView_ extends SystemItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    public SystemItemView_(Context context) {
        super(context);
        init_();
    }

    public static SystemItemView build(Context context) {
        SystemItemView_ instance = new SystemItemView_(context);
        // A view created in code is never inflated from XML, so onFinishInflate is called by hand
        // to create the children before the instance is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_msg_sys, this);
            // View fields are assigned only here, after inflation; before this point they are all
            // null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while registering, then restored. This instance attaches
        // to its own notifier without disturbing one that is active for an enclosing view.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        displayOption = DisplayOption_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentTextView = ((HtmlTextView) hasViews.findViewById(R.id.content_text));
        dialog_layout = hasViews.findViewById(R.id.dialog_layout);
        userAvatar = ((ImageView) hasViews.findViewById(R.id.user_avatar));
        contentImageView = ((ImageView) hasViews.findViewById(R.id.content_image));
        contentView = hasViews.findViewById(R.id.content_layout);
        tagText = ((TextView) hasViews.findViewById(R.id.text));
        subContentView = hasViews.findViewById(R.id.sub_content_layout);
        titleTextView = ((HtmlTextView) hasViews.findViewById(R.id.title_text));
        {
            View view = hasViews.findViewById(R.id.dialog_layout);
            // A listener attaches only if the layout contains the id; otherwise the click method
            // is never reached.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemItemView_.this.dialogLayoutClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.content_layout);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemItemView_.this.contentClick();
                    }
                });
            }
        }
    }

    @Override
    public void uiThread(final HtmlTextView htmlTextView, final String body, final CharSequence sequence) {
        // The superclass work is posted to the main looper, so it runs later on the UI thread even
        // when called from the background task.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SystemItemView_.super.uiThread(htmlTextView, body, sequence);
            }
        });
    }

    @Override
    public void background(final HtmlTextView htmlTextView, final String text) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                // Any Throwable from the background work is handed to the default
                // uncaught-exception handler instead of being swallowed inside the executor.
                try {
                    SystemItemView_.super.background(htmlTextView, text);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
