/*
 * Stands in for com.nostra13.universalimageloader.utils.L of the Universal-Image-Loader fork: the log
 * helper the committed DecodeUtils calls.
 */
package com.nostra13.universalimageloader.utils;

import android.util.Log;

public final class L {

    private static final String TAG = "ImageLoader";

    private L() {
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
