/*
 * Creates ChatListDataService instances holding a Context; getInstance_ returns a new object each
 * time, and rebind only swaps the Context because init_ sets nothing.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class ChatListDataService_ extends ChatListDataService {

    private Context context_;

    private ChatListDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static ChatListDataService_ getInstance_(Context context) {
        return new ChatListDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
