/*
 * Generated AndroidAnnotations subclass that inflates chat_msg_item_view into the row, looks up
 * the annotated views and wires click and long-click on layout_item to PrivateMsgView's handlers.
 * build or XML inflation leads to onFinishInflate, which inflates once and fires the notifier so
 * onViewChanged sets the fields before bindView is used.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.UserUtil_;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivateMsgView_
        extends PrivateMsgView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PrivateMsgView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Rows made in code must come from build, since only onFinishInflate inflates the layout; a
     * bare constructor leaves every view field null.
     */
    public static PrivateMsgView build(Context context) {
        PrivateMsgView_ instance = new PrivateMsgView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.chat_msg_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier while the DisplayOption and UserUtil beans are
        // fetched, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.displayOption = DisplayOption_.getInstance_(this.getContext());
        this.userUtil = UserUtil_.getInstance_(this.getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_name = (TextView) hasViews.findViewById(R.id.tv_name);
        tv_time = (TextView) hasViews.findViewById(R.id.tv_time);
        iv_tips = (TextView) hasViews.findViewById(R.id.iv_tips);
        iv_decoration = (ImageView) hasViews.findViewById(R.id.iv_decoration);
        iv_head = (CircleImageView) hasViews.findViewById(R.id.iv_head);
        tv_preview = (TextView) hasViews.findViewById(R.id.tv_preview);
        View view_layout_item = hasViews.findViewById(R.id.layout_item);
        // Listeners are attached only if the layout contains layout_item.
        if (view_layout_item != null) {
            view_layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrivateMsgView_.this.layout_item();
                }
            });
            view_layout_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    PrivateMsgView_.this.longClick();
                    // Returning true consumes the long press so no click follows it.
                    return true;
                }
            });
        }
    }
}
