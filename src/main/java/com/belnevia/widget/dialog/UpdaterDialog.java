/*
 * Builds the app-update dialog from a layout resource, caches its views once in the constructor,
 * and lets callers fill the title, the message or progress area, and up to two buttons. setMessage
 * only shows the message and never hides the progress area, while showProgress hides the message,
 * so the order of these calls decides what is visible. Each button's text, visibility and click
 * handler are set by one shared helper.
 */
package com.belnevia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevia.widget.R;

/**
 * Dialog of the app update: a title, then either a message or a download progress bar, and one
 * or two buttons. It is not cancelable unless setCancelable(true) is called. A button click goes
 * to its listener, which dismisses the dialog when it should close.
 */
public class UpdaterDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final View progressLayout;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final Button positiveButton;
    private final Button negativeButton;

    public UpdaterDialog(Context context) {
        super(context);
        // Must run before setContentView, since Android rejects window features requested once
        // content is set; it drops the platform title bar so only the layout's own title view
        // shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_updater);
        setCancelable(false);
        // Views are looked up once, after setContentView, and every setter works on these cached
        // references.
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        progressLayout = findViewById(R.id.dialog_progress_layout);
        progressBar = (ProgressBar) findViewById(R.id.dialog_progress);
        progressText = (TextView) findViewById(R.id.dialog_progress_text);
        positiveButton = (Button) findViewById(R.id.dialog_positive);
        negativeButton = (Button) findViewById(R.id.dialog_negative);
    }

    /**
     * Overrides Dialog.setTitle so the text lands in the layout's title view, because the window
     * title was removed above.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // Does not hide the progress layout; calling this after showProgress shows both.
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress bar in place of the message.
     */
    public void showProgress() {
        // GONE rather than INVISIBLE, so the message takes no space while the progress area shows.
        messageView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Download progress in percent, 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label shows the raw number and nothing is clamped here: 42 gives "42%", 150 gives
        // "150%".
        progressText.setText(progress + "%");
    }

    public void resetProgress() {
        // Goes through setProgress so bar and label return to 0 and "0%" together.
        setProgress(0);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        bindButton(positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        bindButton(negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
        // The gap between the buttons is made visible only here, so it appears only once a
        // negative button is bound; it is looked up on each call, not cached.
        findViewById(R.id.dialog_button_gap).setVisibility(View.VISIBLE);
    }

    public void setPositiveButtonBackground(int resId) {
        positiveButton.setBackgroundResource(resId);
    }

    public void setNegativeButtonBackground(int resId) {
        negativeButton.setBackgroundResource(resId);
    }

    /**
     * which is captured per button, so the listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE with
     * this dialog as its DialogInterface, as with platform dialogs.
     */
    private void bindButton(Button button, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a click does nothing at all; nothing here dismisses the
                // dialog.
                if (listener != null) {
                    listener.onClick(UpdaterDialog.this, which);
                }
            }
        });
    }
}
