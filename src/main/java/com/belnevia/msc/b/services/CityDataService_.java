/*
 * Binds CityDataService to a Context and loads its title and footer strings from that context's
 * resources during construction and again on each rebind.
 */
package com.belnevia.msc.b.services;

import android.content.Context;
import android.content.res.Resources;

import com.belnevia.msc.b.R;

public final class CityDataService_
        extends CityDataService
{

    private Context context_;

    private CityDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static CityDataService_ getInstance_(Context context) {
        return new CityDataService_(context);
    }

    private void init_() {
        // Resources come from the current context_, so rebind must store the new context before
        // init_ reloads the strings.
        Resources resources_ = context_.getResources();
        titleText = resources_.getString(R.string.has_attach_city);
        cityContactText = resources_.getString(R.string.city_contact_text);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
