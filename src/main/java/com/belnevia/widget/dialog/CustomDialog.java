/*
 * Builder gathers the texts, the extra view and the button listeners, and create() turns them into
 * a dialog. The constructor inflates the fixed layout. create() then fills and shows only the
 * parts that were given a value, and leaves the other parts as the layout has them. Each button
 * click goes to the listener of the button that was set.
 */
package com.belnevia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.widget.R;

/**
 * Message dialog with an optional title and up to two buttons, made with CustomDialog.Builder.
 * A button click goes to its listener with BUTTON_POSITIVE or BUTTON_NEGATIVE; the listener
 * dismisses the dialog when it should close.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView, because Android refuses
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_custom);
    }

    /**
     * Setters only store values and return the builder so calls can be chained. A later call to
     * the same setter overwrites the earlier value, and nothing touches a dialog until create().
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // The int overloads look up the string in the builder's context at the time of the
            // call and pass it to the String version.
            return setTitle(context.getString(titleId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        /**
         * A view shown below the message.
         */
        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        /**
         * Each call builds a new dialog. If a view was set, call this only once: the second dialog
         * would add a view that already has a parent, and Android rejects that with an
         * IllegalStateException.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            if (title != null) {
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                TextView messageView = (TextView) dialog.findViewById(R.id.dialog_message);
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
            if (contentView != null) {
                ViewGroup content = (ViewGroup) dialog.findViewById(R.id.dialog_content);
                content.addView(contentView);
                content.setVisibility(View.VISIBLE);
            }
            // The which constant is passed along so that one listener given to both buttons can
            // tell which one was clicked.
            bindButton(dialog, R.id.dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The gap between the buttons is shown only when both buttons are present. With a
            // single button it stays as the layout has it.
            if (positiveText != null && negativeText != null) {
                dialog.findViewById(R.id.dialog_button_gap).setVisibility(View.VISIBLE);
            }
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, int id, CharSequence text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // With null text the button is not bound at all, so a listener passed with null text
            // is never called.
            if (text == null) {
                return;
            }
            Button button = (Button) dialog.findViewById(id);
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the click does nothing and the dialog stays open.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
