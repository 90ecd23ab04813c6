/*
 * Creates BCityDataService instances whose two text fields are read from the Context's resources.
 * Each getInstance_ call builds a new object, and rebind rereads both strings, so the texts follow
 * the resources of the new Context.
 */
package com.belnevia.msc.b.services;

import android.content.Context;
import android.content.res.Resources;

import com.belnevia.msc.b.R;

public final class BCityDataService_ extends BCityDataService {

    private Context context_;

    private BCityDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static BCityDataService_ getInstance_(Context context) {
        return new BCityDataService_(context);
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        cityContactText = resources_.getString(R.string.city_contact_text);
        titleText = resources_.getString(R.string.has_attach_city);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
