package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose gaps are named by width (between the children of a line) and height (between
 * lines).
 */
public class AutoChangeLineLayout extends FlowLayout {

    public AutoChangeLineLayout(Context context) {
        super(context);
    }

    public AutoChangeLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthPadding(int widthPadding) {
        setPaddingHorizontal(widthPadding);
    }

    public void setHeightPadding(int heightPadding) {
        setPaddingVertical(heightPadding);
    }
}
