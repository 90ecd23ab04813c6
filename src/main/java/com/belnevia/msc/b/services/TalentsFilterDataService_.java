/*
 * Subclass of TalentsFilterDataService that stores a Context. Each getInstance_ call makes a new
 * instance, and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class TalentsFilterDataService_
    extends TalentsFilterDataService
{

    private Context context_;

    private TalentsFilterDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static TalentsFilterDataService_ getInstance_(Context context) {
        return new TalentsFilterDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
