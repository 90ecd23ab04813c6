package com.belnevia.msc.b.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * Drawables made in code.
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * The badge behind a user's title: a rounded outline in the title colour (e.g. "#ff6600") with
     * a clear inside, so the title text, drawn in the same colour, stays readable.
     */
    public static Drawable createLevelTitle(String color) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(Math.max(1, (int) (density + 0.5f)), Color.parseColor(color));
        drawable.setCornerRadius(3 * density);
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
