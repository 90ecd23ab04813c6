/*
 * Subclass of ChatMenuItemView that wires it up. The constructor injects LauncherHandler, and
 * build() inflates chat_menu_item into the view itself. The notification that follows runs
 * onViewChanged, which finds the button and routes its clicks to chat_item_menu(). The button and
 * its listener exist only once onFinishInflate has run, which build() does.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatMenuItemView_ extends ChatMenuItemView
        implements HasViews, OnViewChangedListener {

    /**
     * This flag makes onFinishInflate add the layout only once, even when it is called again after
     * build().
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChatMenuItemView_(Context context) {
        super(context);
        init_();
    }

    public static ChatMenuItemView build(Context context) {
        ChatMenuItemView_ instance = new ChatMenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.chat_menu_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is current only while the listener registers, and then the
        // previous notifier is restored. That is how notifyViewChanged in onFinishInflate reaches
        // this view's onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        launcherHandler = LauncherHandler_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chat_item_menu = (Button) hasViews.findViewById(R.id.chat_item_menu);
        if (chat_item_menu != null) {
            chat_item_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatMenuItemView_.this.chat_item_menu();
                }
            });
        }
    }

}
