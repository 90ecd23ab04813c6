/*
 * Chart marker that shows a point's date and its join and read counts, and shares the selected
 * ChartEntry on the default EventBus. refreshContent stores the entry and fills the labels. draw
 * then places the marker horizontally using getXOffset and vertically at a fixed height set
 * through setTopOffset.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.models.ChartEntry;
import com.belnevia.widget.utils.TimeUtility;

import de.greenrobot.event.EventBus;

public class MsbMarkerView extends MarkerView {

    private TextView tvDate, tvRead, tvJoin;

    private Entry entry;

    private View v, vZhi;

    private float topOffset;

    public MsbMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvDate = (TextView) findViewById(R.id.tvDate);
        tvRead = (TextView) findViewById(R.id.tvRead);
        tvJoin = (TextView) findViewById(R.id.tvJoin);
        v = findViewById(R.id.vLeft);
        vZhi = findViewById(R.id.vRight);
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {
        posx += getXOffset();
        // The touched point's y is ignored, so the marker always sits 10 below topOffset.
        posy = topOffset + 10;
        // translate to the correct position and draw
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.translate(-posx, -posy);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {

        entry = e;

        // For an entry that is not a ChartEntry, the labels keep their previous values.
        if (e instanceof ChartEntry) {
            ChartEntry chartEntry = (ChartEntry) e;
            tvDate.setText(TimeUtility.formatTime(chartEntry.getStat().getDay(), "yy/MM/dd"));
            tvJoin.setText("报名" + chartEntry.getStat().getJoinCount());
            tvRead.setText("浏览" + chartEntry.getStat().getReadCount());

            EventBus.getDefault().post(chartEntry);
        }

        // At x index 6 the marker switches to the right-hand pointer view and, through getXOffset,
        // is drawn one width to the left of the point.
        if(e.getXIndex() == 6) {
            v.setVisibility(View.GONE);
            vZhi.setVisibility(View.VISIBLE);
        }else {
            v.setVisibility(View.VISIBLE);
            vZhi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getXOffset() {
        // Reads entry, so refreshContent must run first; for example, a width of 120 at index 6
        // gives -120.
        return entry.getXIndex() == 6 ? -getWidth() : 0 ;
    }

    @Override
    public int getYOffset() {
        // define an offset to change the original position of the marker (optional)
        return 0;
    }

    /**
     * Set this before drawing; with the default of 0 the marker sits at y 10.
     */
    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
    }
}
