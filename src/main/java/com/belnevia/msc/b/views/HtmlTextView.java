package com.belnevia.msc.b.views;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.annotations.EView;

/**
 * TextView that shows an HTML body as styled text.
 */
@EView
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Parses the HTML without touching the view, so it may run off the UI thread. Null gives empty
     * text.
     */
    public CharSequence getHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html);
    }

    public void setHtml(String html) {
        setText(getHtml(html));
    }

    /**
     * @param linkable true makes the links in the body tappable
     */
    public void setHtml(String html, boolean linkable) {
        setText(getHtml(html));
        if (linkable) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
