/*
 * Holds one non-cancelable, indeterminate progress dialog in a static field; every show closes the
 * previous dialog first, and hideProgress dismisses it and clears the field.
 */
package com.belnevia.widget.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog at a time: a new showProgress replaces the one showing, and
 * hideProgress closes it.
 */
public class ProgressUtils {

    private static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        showProgress(context, "请稍候...");
    }

    public static void showProgress(Context context, int messageResId) {
        showProgress(context, context.getString(messageResId));
    }

    private static void showProgress(Context context, String message) {
        // Closing the old dialog first keeps an earlier one from staying on screen with no
        // reference left to dismiss it.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared even when the dialog was not showing, so a second hide does
            // nothing.
            progressDialog = null;
        }
    }
}
