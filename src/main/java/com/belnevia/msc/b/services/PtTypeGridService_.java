/*
 * Subclass of PtTypeGridService that stores a Context. Each getInstance_ call makes a new
 * instance, and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class PtTypeGridService_
    extends PtTypeGridService
{

    private Context context_;

    private PtTypeGridService_(Context context) {
        context_ = context;
        init_();
    }

    public static PtTypeGridService_ getInstance_(Context context) {
        return new PtTypeGridService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
