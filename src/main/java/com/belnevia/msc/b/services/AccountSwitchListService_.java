/*
 * Creates AccountSwitchListService instances bound to a Context. getInstance_ returns a new object
 * on each call rather than a shared one, and rebind swaps the stored Context and reruns the empty
 * init_.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

public final class AccountSwitchListService_ extends AccountSwitchListService {

    private Context context_;

    private AccountSwitchListService_(Context context) {
        context_ = context;
        init_();
    }

    public static AccountSwitchListService_ getInstance_(Context context) {
        return new AccountSwitchListService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
