/*
 * Subclass of PickDatesService that stores a Context. Each getInstance_ call makes a new instance,
 * and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class PickDatesService_
    extends PickDatesService
{

    private Context context_;

    private PickDatesService_(Context context) {
        context_ = context;
        init_();
    }

    public static PickDatesService_ getInstance_(Context context) {
        return new PickDatesService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
