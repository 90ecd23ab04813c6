/*
 * Stands in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart 2.0.x (settings kept).
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    /**
     * No getters here, unlike the library's AxisBase; these values are never read.
     */
    private int axisLineColor;
    private float axisLineWidth = 1f;
    private boolean drawGridLines = true;
    private int gridColor;
    private float gridLineWidth = 1f;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }
}
