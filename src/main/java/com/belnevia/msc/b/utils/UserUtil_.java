/*
 * Factory subclass: each getInstance_ call builds a new instance, and rebind only replaces the
 * stored context because init_ does nothing.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;

public final class UserUtil_
    extends UserUtil
{

    private Context context_;

    private UserUtil_(Context context) {
        context_ = context;
        init_();
    }

    public static UserUtil_ getInstance_(Context context) {
        return new UserUtil_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
