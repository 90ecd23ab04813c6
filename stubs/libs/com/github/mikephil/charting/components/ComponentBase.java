/*
 * Stands in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart 2.0.x: settings
 * shared by the legend and the axes (kept; the stand-in chart does not draw them).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor;
    private float textSize = 10f;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    /** Space, in pixels, kept between the component and the chart's content on the y axis. */
    public float getYOffset() {
        return yOffset;
    }
}
