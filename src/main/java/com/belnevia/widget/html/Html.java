/*
 * Wraps the platform HTML parser so callers avoid its deprecation warning.
 */
package com.belnevia.widget.html;

import android.text.Spanned;

/**
 * HTML text to styled text.
 */
public class Html {

    private Html() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source);
    }
}
