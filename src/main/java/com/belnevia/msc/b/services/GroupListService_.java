package com.belnevia.msc.b.services;

import android.content.Context;

/**
 * Wraps GroupListService with a stored Android Context; getInstance_ creates a new instance on
 * each call, and rebind swaps the context and reruns the empty init_.
 */
public final class GroupListService_
        extends GroupListService
{

    private Context context_;

    private GroupListService_(Context context) {
        context_ = context;
        init_();
    }

    public static GroupListService_ getInstance_(Context context) {
        return new GroupListService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
