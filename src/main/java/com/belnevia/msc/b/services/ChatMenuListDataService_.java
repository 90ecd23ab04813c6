/*
 * Creates ChatMenuListDataService instances bound to a Context; each getInstance_ call yields a
 * new object, and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class ChatMenuListDataService_ extends ChatMenuListDataService {

    private Context context_;

    private ChatMenuListDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static ChatMenuListDataService_ getInstance_(Context context) {
        return new ChatMenuListDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
