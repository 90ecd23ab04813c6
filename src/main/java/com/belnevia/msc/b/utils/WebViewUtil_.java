/*
 * Factory subclass: each getInstance_ call builds a new instance, and rebind only replaces the
 * stored context because init_ does nothing.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;

public final class WebViewUtil_
    extends WebViewUtil
{

    private Context context_;

    private WebViewUtil_(Context context) {
        context_ = context;
        init_();
    }

    public static WebViewUtil_ getInstance_(Context context) {
        return new WebViewUtil_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
