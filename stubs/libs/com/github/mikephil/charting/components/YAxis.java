/*
 * Stands in for com.github.mikephil.charting.components.YAxis of MPAndroidChart 2.0.x (settings kept).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean startAtZero = true;

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }
}
