/*
 * Static helpers that show short or long Android toasts from a string or resource id, plus a
 * styled toast from the SuperToasts library.
 */
package com.belnevia.widget.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.Style;

public class ToastUtils {

    public static final int DURATION = Toast.LENGTH_SHORT;

    public static final void show(Context context, int resId) {
        Toast.makeText(context, resId, DURATION).show();
    }

    public static final void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Null or empty text shows nothing, while the resource-id overloads always show a toast.
     */
    public static final void show(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, DURATION).show();
        }
    }

    public static void showSuper(Context context, String msg) {
        // The toast lasts 2000 ms and uses style index 1 with a fade animation.
        SuperToast.create(context, msg, 2000, Style.getStyle(1, SuperToast.Animations.FADE)).show();
    }

    /**
     * Resolves the resource to text and hands it to the string overload.
     */
    public static void showSuper(Context context, int msgId) {
        showSuper(context, context.getResources().getString(msgId));
    }
}
