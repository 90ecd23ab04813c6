/*
 * Builds and fills four kinds of dialogs: CustomDialog through its Builder, MenuDialog, a platform
 * single-choice AlertDialog, and UpdaterDialog. Every method except createUpdaterDialog shows the
 * dialog before returning it, so the caller keeps a handle to dismiss or update it. Of the three
 * showUpdaterDialog overloads, one shows a progress bar with no message, and the other two show a
 * message with one or two buttons, both built through createUpdaterDialog.
 */
package com.belnevia.widget.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.dialog.UpdaterDialog;

/**
 * Ready-made dialogs. The show methods show the dialog and return it.
 */
public class DialogUtil {

    /**
     * Title, message and both button texts are string resource ids; each listener goes to the
     * builder together with its button text.
     */
    public static CustomDialog showAlertDialog(Context context, int titleId, int messageId,
                                               int positiveId, int negativeId,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveId, positiveListener)
                .setNegativeButton(negativeId, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A dialog with a text field, whose background is backgroundId.
     */
    public static CustomDialog showInputDialog(Context context, String title, int backgroundId,
                                               String positive, String negative,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        // The field is made single-line, so Enter does not insert a line break.
        EditText editText = new EditText(context);
        editText.setBackgroundResource(backgroundId);
        editText.setSingleLine(true);
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    public static MenuDialog showMenuDialog(Context context, int arrayId, MenuDialog.OnMenuClick onMenuClick) {
        MenuDialog dialog = new MenuDialog(context);
        dialog.setArray(arrayId);
        dialog.setOnMenuClick(onMenuClick);
        // The click handler is attached before show, so no tap can arrive without it.
        dialog.show();
        return dialog;
    }

    /**
     * As showMenuDialog, with the choices in textColor.
     */
    public static MenuDialog showMenuDialog(Context context, int arrayId, int textColor, MenuDialog.OnMenuClick onMenuClick) {
        MenuDialog dialog = new MenuDialog(context);
        // Same steps as the overload above, with the text color set before the array is applied.
        dialog.setTextColor(textColor);
        dialog.setArray(arrayId);
        dialog.setOnMenuClick(onMenuClick);
        dialog.show();
        return dialog;
    }

    /**
     * A list of items; a tap reports the item's index as which.
     */
    public static AlertDialog showSingleChoiceDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        // A checked item of -1 means nothing starts selected; show() creates and displays the
        // dialog in one call.
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, -1, listener)
                .show();
    }

    /**
     * An update dialog with one button, not shown yet.
     */
    public static UpdaterDialog createUpdaterDialog(Context context, String title, String message, String positive,
                                                    DialogInterface.OnClickListener positiveListener) {
        // Left unshown so the caller can still change it, for example adding a negative button as
        // the two-button overload does, before calling show.
        UpdaterDialog dialog = new UpdaterDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positive, positiveListener);
        return dialog;
    }

    /**
     * The download progress dialog: a progress bar and one button (e.g. cancel).
     */
    public static UpdaterDialog showUpdaterDialog(Context context, String title, String button,
                                                  DialogInterface.OnClickListener listener) {
        UpdaterDialog dialog = new UpdaterDialog(context);
        dialog.setTitle(title);
        // No setMessage call here, so showProgress leaves only the progress area; the bar is not
        // reset, and the caller drives it with setProgress.
        dialog.showProgress();
        // The single button is bound as positive, so its listener receives BUTTON_POSITIVE even
        // when the button acts as cancel.
        dialog.setPositiveButton(button, listener);
        dialog.show();
        return dialog;
    }

    public static UpdaterDialog showUpdaterDialog(Context context, String title, String message, String positive,
                                                  DialogInterface.OnClickListener positiveListener) {
        UpdaterDialog dialog = createUpdaterDialog(context, title, message, positive, positiveListener);
        dialog.show();
        return dialog;
    }

    public static UpdaterDialog showUpdaterDialog(Context context, String title, String message, String positive,
                                                  String negative, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        UpdaterDialog dialog = createUpdaterDialog(context, title, message, positive, positiveListener);
        // Bound after creation and before show; this also makes the gap between the two buttons
        // visible.
        dialog.setNegativeButton(negative, negativeListener);
        dialog.show();
        return dialog;
    }
}
