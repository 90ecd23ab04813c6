/*
 * The dialog sits full-width at the bottom of the screen with one row container that setArray
 * fills. Each row keeps its own index and reports it on a tap. The text colour is applied when the
 * rows are built, so it only affects rows created after it is set.
 */
package com.belnevia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnevia.widget.R;

/**
 * A list of choices at the bottom of the screen. A tap reports the index of the choice to the
 * OnMenuClick and closes the dialog.
 */
public class MenuDialog extends Dialog {

    /**
     * Holds the choice rows; every setArray call rebuilds it.
     */
    private final ViewGroup listView;

    private OnMenuClick onMenuClick;

    private int textColor;

    /**
     * A separate flag is needed because every int is a valid colour, 0 included, so textColor
     * alone cannot mark "not set".
     */
    private boolean hasTextColor;

    public MenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_menu);
        listView = (ViewGroup) findViewById(R.id.dialog_menu_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setArray(int arrayId) {
        setArray(getContext().getResources().getStringArray(arrayId));
    }

    public void setArray(String[] items) {
        // The old rows are cleared first, so a repeated call replaces the choices instead of
        // appending to them.
        listView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.length; i++) {
            TextView itemView = (TextView) inflater.inflate(R.layout.widget_dialog_menu_item, listView, false);
            itemView.setText(items[i]);
            if (hasTextColor) {
                itemView.setTextColor(textColor);
            }
            // A final copy of i is what the click listener captures: the third item of the array
            // reports 2.
            final int index = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the row is tapped, so setOnMenuClick also works
                    // when called after setArray.
                    if (onMenuClick != null) {
                        onMenuClick.onMenuClickChanged(MenuDialog.this, index);
                    }
                    // The dialog closes after the callback, even when no listener is set.
                    dismiss();
                }
            });
            listView.addView(itemView);
        }
    }

    /**
     * Text colour of the choices; set it before setArray.
     */
    public void setTextColor(int color) {
        this.textColor = color;
        this.hasTextColor = true;
    }

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    public interface OnMenuClick {
        void onMenuClickChanged(MenuDialog dialog, int which);
    }
}
