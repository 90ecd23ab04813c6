/*
 * A subclass of FeedMsgItemView inflates its layout, looks up its child views into the parent's
 * fields and wires their clicks to the parent's handlers. The constructor registers the instance
 * with its own notifier. onFinishInflate then inflates the layout once and notifies, which runs
 * onViewChanged. Code that creates the view should use build, which calls onFinishInflate itself.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedMsgItemView_ extends FeedMsgItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once, whether onFinishInflate is reached through build
     * or through the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedMsgItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so build calls onFinishInflate itself to
     * inflate and bind the children.
     */
    public static FeedMsgItemView build(Context context) {
        FeedMsgItemView_ instance = new FeedMsgItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view as the parent, so the children become its own.
            inflate(getContext(), R.layout.feed_msg_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register with it, then restores
        // the previous one so other registrations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; click listeners are attached only
        // where a view was found.
        tvGroupChatBody = ((TextView) hasViews.findViewById(R.id.tvGroupChatBody));
        tv_name_with_me = ((TextView) hasViews.findViewById(R.id.tv_name_with_me));
        tv_preview_with_me = ((TextView) hasViews.findViewById(R.id.tv_preview_with_me));
        layout_feed_with_me = ((LinearLayout) hasViews.findViewById(R.id.layout_feed_with_me));
        iv_tips = ((TextView) hasViews.findViewById(R.id.iv_tips));
        tvGroupChatName = ((TextView) hasViews.findViewById(R.id.tvGroupChatName));
        layout_feed_private = ((LinearLayout) hasViews.findViewById(R.id.layout_feed_private));
        tv_name_private = ((TextView) hasViews.findViewById(R.id.tv_name_private));
        tv_preview_private = ((TextView) hasViews.findViewById(R.id.tv_preview_private));
        if (layout_feed_private != null) {
            layout_feed_private.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    FeedMsgItemView_.this.layout_feed_private();
                }
            });
        }
        {
            // llGroupChat and llGroupMsg have no fields, so they are looked up here only to attach
            // clicks.
            View view = hasViews.findViewById(R.id.llGroupChat);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FeedMsgItemView_.this.llGroupChat();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.llGroupMsg);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FeedMsgItemView_.this.llGroupMsg();
                    }
                });
            }
        }
        if (layout_feed_with_me != null) {
            layout_feed_with_me.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    FeedMsgItemView_.this.layout_feed_with_me();
                }
            });
        }
    }

}
