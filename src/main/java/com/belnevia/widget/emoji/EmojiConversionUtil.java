package com.belnevia.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.belnevia.widget.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in text. Text carries an emoji as its code in square brackets ("[微笑]"); on screen the
 * code is covered by the emoji's image. getExpressionString turns the codes in a text into images,
 * addFace makes the code of one picked emoji, already covered by its image, for an input field.
 * Since the image only covers the code, the text itself keeps the codes when it is read back.
 */
public class EmojiConversionUtil {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Side of an emoji image in dp when no text size is given.
     */
    private static final int DEFAULT_SIZE_DP = 20;

    private static EmojiConversionUtil instance;

    private final Context context;

    /**
     * code -> emoji, in panel order.
     */
    private final Map<String, Emoji> emojis = new LinkedHashMap<String, Emoji>();

    private EmojiConversionUtil(Context context) {
        this.context = context.getApplicationContext();
        add(R.drawable.emoji_weixiao, "[微笑]");
        add(R.drawable.emoji_daxiao, "[大笑]");
        add(R.drawable.emoji_liulei, "[流泪]");
        add(R.drawable.emoji_fanu, "[发怒]");
        add(R.drawable.emoji_jingya, "[惊讶]");
        add(R.drawable.emoji_haixiu, "[害羞]");
        add(R.drawable.emoji_aixin, "[爱心]");
        add(R.drawable.emoji_zan, "[赞]");
    }

    private void add(int id, String character) {
        emojis.put(character, new Emoji(id, character));
    }

    public static synchronized EmojiConversionUtil getInstace(Context context) {
        if (instance == null) {
            instance = new EmojiConversionUtil(context);
        }
        return instance;
    }

    /**
     * The emoji of the panel, in order.
     */
    public List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<Emoji>(emojis.values()));
    }

    /**
     * The text with its known emoji codes shown as images of the default size. Null gives an
     * empty text.
     */
    public SpannableString getExpressionString(String text) {
        return getExpressionString(text, dp(DEFAULT_SIZE_DP));
    }

    /**
     * The text with its known emoji codes shown as images size pixels high and wide (at least 1).
     * Unknown codes stay as text. Null gives an empty text.
     */
    public SpannableString getExpressionString(String text, int size) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = CODE.matcher(spannable);
        while (matcher.find()) {
            Emoji emoji = emojis.get(matcher.group());
            if (emoji != null) {
                spannable.setSpan(createSpan(emoji.getId(), size), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The code of one emoji covered by its image (drawable id), size pixels high and wide.
     */
    public SpannableString addFace(Context context, int imgId, String character, int size) {
        SpannableString spannable = new SpannableString(character);
        spannable.setSpan(createSpan(imgId, size), 0, character.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private ImageSpan createSpan(int drawableId, int size) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        int side = Math.max(1, size);
        drawable.setBounds(0, 0, side, side);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
