/*
 * Subclass of MainDataService that keeps the Context it is given. Each getInstance_ call builds a
 * new instance, and rebind swaps the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class MainDataService_
    extends MainDataService
{

    private Context context_;

    private MainDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static MainDataService_ getInstance_(Context context) {
        return new MainDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
