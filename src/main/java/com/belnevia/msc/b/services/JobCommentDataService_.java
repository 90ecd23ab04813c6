package com.belnevia.msc.b.services;

import android.content.Context;

/**
 * Wraps JobCommentDataService with a stored Android Context; getInstance_ creates a new instance
 * on each call, and rebind swaps the context and reruns the empty init_.
 */
public final class JobCommentDataService_
        extends JobCommentDataService
{

    private Context context_;

    private JobCommentDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static JobCommentDataService_ getInstance_(Context context) {
        return new JobCommentDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
