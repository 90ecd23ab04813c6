/*
 * Stands in for com.github.mikephil.charting.components.Legend of MPAndroidChart 2.0.x (settings kept).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
