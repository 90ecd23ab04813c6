/*
 * Subclass of ChatMsgView that wires it up. The constructor injects UserUtil and DisplayOption,
 * and build() inflates chat_msg_item_view into the view once. The resulting notification runs
 * onViewChanged, which fills the six view fields and routes gestures to ChatMsgView's handlers.
 * Tapping the row calls layout_item(), long-pressing it calls longClick(), and tapping the avatar
 * calls iv_head().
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

public final class ChatMsgView_ extends ChatMsgView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ChatMsgView_(Context context) {
        super(context);
        init_();
    }

    public static ChatMsgView build(Context context) {
        ChatMsgView_ instance = new ChatMsgView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ makes a second onFinishInflate call skip both inflation and
        // notification, so views and listeners are not duplicated. super.onFinishInflate still
        // runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.chat_msg_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener must register while this instance's notifier is the current one. That is
        // why the notifier is swapped in before the injection and restored after it.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userUtil = UserUtil_.getInstance_(getContext());
        displayOption = DisplayOption_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_decoration = (ImageView) hasViews.findViewById(R.id.iv_decoration);
        tv_time = (TextView) hasViews.findViewById(R.id.tv_time);
        iv_head = (CircleImageView) hasViews.findViewById(R.id.iv_head);
        tv_preview = (TextView) hasViews.findViewById(R.id.tv_preview);
        tv_name = (TextView) hasViews.findViewById(R.id.tv_name);
        iv_tips = (TextView) hasViews.findViewById(R.id.iv_tips);
        View view_layout_item = hasViews.findViewById(R.id.layout_item);
        // Listeners are attached only when the layout contains the view. A missing id leaves its
        // field null and the gesture unhandled.
        if (view_layout_item != null) {
            view_layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatMsgView_.this.layout_item();
                }
            });
            view_layout_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatMsgView_.this.longClick();
                    // Returning true consumes the long press, so the row's normal click does not
                    // also fire.
                    return true;
                }
            });
        }
        if (iv_head != null) {
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatMsgView_.this.iv_head();
                }
            });
        }
    }

}
