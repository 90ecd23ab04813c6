/*
 * Stands in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart 2.0.x. A renderer stand-in:
 * it keeps the data and the settings it is given and draws only its background, plus the app's MarkerView
 * at the highlighted entry (refreshContent is called each time the marker is drawn, as the library does).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Highlight;

public class LineChart extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private LineData data;
    private MarkerView markerView;
    private Highlight highlight;

    private String description = "";
    private String noDataText = "";
    private String noDataTextDescription;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    /** Highlights the entry (from code; the highlight-by-tap setting does not apply here). */
    public void highlightTouch(Highlight h) {
        highlight = h;
        invalidate();
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Whether a tap may highlight an entry (kept; this stand-in handles no touch on the chart). */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || markerView == null || highlight == null) {
            return;
        }
        int setIndex = highlight.getDataSetIndex();
        if (setIndex < 0 || setIndex >= data.getDataSets().size()) {
            return;
        }
        LineDataSet set = data.getDataSets().get(setIndex);
        Entry entry = set.getEntryForXIndex(highlight.getXIndex());
        if (entry == null) {
            return;
        }
        markerView.refreshContent(entry, setIndex);
        markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
        markerView.draw(canvas, xPosition(entry.getXIndex()), yPosition(entry.getVal()));
    }

    /** The entry's x position, the x labels spread evenly over the content width. */
    private float xPosition(int xIndex) {
        int count = data.getXVals().size();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (count > 1 ? width * xIndex / (count - 1) : width / 2);
    }

    /** The value's y position, from the lowest value (or zero) at the bottom to the highest at the top. */
    private float yPosition(float val) {
        float max = 0f;
        float min = axisLeft.isStartAtZeroEnabled() ? 0f : Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
                min = Math.min(min, e.getVal());
            }
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float range = max - min;
        return getPaddingTop() + (range > 0 ? height * (max - val) / range : height / 2);
    }
}
