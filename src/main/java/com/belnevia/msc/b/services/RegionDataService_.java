/*
 * Subclass of RegionDataService that stores a Context. Each getInstance_ call makes a new
 * instance, and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class RegionDataService_
    extends RegionDataService
{

    private Context context_;

    private RegionDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static RegionDataService_ getInstance_(Context context) {
        return new RegionDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
