/*
 * Subclass of TalentListDataService that stores a Context. Each getInstance_ call makes a new
 * instance, and rebind replaces the Context and reruns the empty init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class TalentListDataService_
    extends TalentListDataService
{

    private Context context_;

    private TalentListDataService_(Context context) {
        context_ = context;
        init_();
    }

    public static TalentListDataService_ getInstance_(Context context) {
        return new TalentListDataService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
