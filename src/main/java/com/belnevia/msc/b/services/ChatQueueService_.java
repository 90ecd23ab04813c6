/*
 * Wraps ChatQueueService with a stored Android Context; getInstance_ builds a new instance on each
 * call, and rebind replaces the context and reruns init_, which does nothing.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class ChatQueueService_
        extends ChatQueueService
{

    private Context context_;

    private ChatQueueService_(Context context) {
        context_ = context;
        init_();
    }

    public static ChatQueueService_ getInstance_(Context context) {
        return new ChatQueueService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
