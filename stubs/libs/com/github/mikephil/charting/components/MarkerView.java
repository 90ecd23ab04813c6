/*
 * Stands in for com.github.mikephil.charting.components.MarkerView of MPAndroidChart 2.0.x: a view made from
 * a layout, shown by the chart at the highlighted entry. The chart calls refreshContent each time it draws
 * the marker, then draw(Canvas, x, y).
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Updates the marker's content for the highlighted entry, before it is drawn. */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    /** Offset on x from the entry's position to the marker's left edge. */
    public abstract int getXOffset();

    /** Offset on y from the entry's position to the marker's top edge. */
    public abstract int getYOffset();

    /** Draws the marker with its top left corner at the entry's position plus the offsets. */
    public void draw(Canvas canvas, float posx, float posy) {
        posx += getXOffset();
        posy += getYOffset();
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.translate(-posx, -posy);
    }
}
