package com.belnevia.msc.b.services;

import android.content.Context;

/**
 * Wraps CreditListService with a stored Android Context; getInstance_ creates a new instance on
 * each call, and rebind swaps the context and reruns the empty init_.
 */
public final class CreditListService_
        extends CreditListService
{

    private Context context_;

    private CreditListService_(Context context) {
        context_ = context;
        init_();
    }

    public static CreditListService_ getInstance_(Context context) {
        return new CreditListService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
