/*
 * Wraps ChatService with a stored Android Context; getInstance_ creates a new instance on each
 * call, and rebind swaps the context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class ChatService_
        extends ChatService
{

    private Context context_;

    private ChatService_(Context context) {
        context_ = context;
        init_();
    }

    public static ChatService_ getInstance_(Context context) {
        return new ChatService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
