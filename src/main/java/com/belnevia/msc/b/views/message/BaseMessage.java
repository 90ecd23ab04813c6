/*
 * Base for chat message rows over a TMsg model, caching the rendered text in the model's extra
 * data so a recycled row reuses it on rebind. Emoji text is converted synchronously on first use.
 * HTML text is parsed on a background thread and applied on the UI thread. Subclasses may override
 * startPlaying and stopPlaying, which do nothing here.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.text.SpannableString;

import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.widget.emoji.EmojiConversionUtil;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;

@EViewGroup
public abstract class BaseMessage extends BaseItemModel<TMsg> {
    protected final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    protected final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

    public BaseMessage(Context context) {
        super(context);
    }

    private SpannableString parseEmoji(String title, int itemType) {
        return EmojiConversionUtil.getInstace(getContext()).getExpressionString(title, itemType);
    }

    /**
     * Only the first call converts. Later calls return the cached value even when content differs,
     * and setHtmlText shares the same extra-data slot.
     */
    protected SpannableString getEmojiText(String content, int itemType) {
        SpannableString spannableString;
        if (model.getExtraData() == null) {
            spannableString = parseEmoji(content, itemType);
            model.setExtraData(spannableString);
        } else {
            spannableString = (SpannableString) model.getExtraData();
        }
        return spannableString;
    }

    protected void setHtmlText(HtmlTextView htmlTextView, String body) {
        if (model.getExtraData() != null) {
            htmlTextView.setText((CharSequence) model.getExtraData());
        } else {
            background(htmlTextView, body);
        }
    }

    @Background
    void background(final HtmlTextView htmlTextView, final String body) {
        // getHtml runs off the UI thread, and the result is passed back through uiThread.
        final CharSequence _html = htmlTextView.getHtml(body);
        uiThread(htmlTextView, body, _html);
    }

    @UiThread
    void uiThread(final HtmlTextView htmlTextView, final String body, final CharSequence _html) {
        // A row rebound to another message while the body was parsed keeps that message's text.
        if (body != model.getContent().getBody()) {
            return;
        }
        // The text is cached after being set, so the next bind of this model takes the synchronous
        // branch in setHtmlText.
        htmlTextView.setText(_html);
        model.setExtraData(_html);
    }

    public void startPlaying() {

    }

    public void stopPlaying() {

    }
}
