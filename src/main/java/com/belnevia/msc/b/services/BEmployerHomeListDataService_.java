/*
 * Creates BEmployerHomeListDataService instances tied to a Context; getInstance_ makes a new
 * object per call, and because init_ is empty, rebind only replaces the stored Context.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class BEmployerHomeListDataService_ extends BEmployerHomeListDataService {

    private Context context_;

    private BEmployerHomeListDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static BEmployerHomeListDataService_ getInstance_(Context context) {
        return new BEmployerHomeListDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
