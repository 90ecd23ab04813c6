/*
 * A Switch subclass that passes each of its three constructor forms straight to Switch and adds no
 * behaviour of its own.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch; checked means on.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
