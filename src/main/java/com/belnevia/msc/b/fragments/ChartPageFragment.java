/*
 * Draws one page of a daily statistics line chart from the dailyReport argument, with a white
 * read-count line and a yellow join-count line over the same days. getData turns each stat into a
 * ChartEntry that carries the raw stat and this page's index. setupChart then fixes the axes,
 * marker and initial highlight. While the page is resumed, ChartEntry events from EventBus go to
 * the host BSignoutStatsActivity, but only if this page is the one the user can see.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Highlight;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BSignoutStatsActivity;
import com.belnevia.msc.b.models.ChartEntry;
import com.belnevia.msc.b.views.MsbMarkerView;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;
import com.belnevia.msc.openapi.parttime.TPtDailyStat;
import com.belnevia.widget.utils.TimeUtility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EFragment(R.layout.fragment_chart_page)
public class ChartPageFragment extends BaseFragment {

    @ViewById
    LineChart chart;

    @FragmentArg
    int pageIndex;

    @FragmentArg
    TPtDailyReport dailyReport;

    @ColorRes
    int axis_line_color;

    @ColorRes
    int chart_bg;

    @ColorRes
    int chart_hightlight_color;

    @DimensionPixelSizeRes
    int chart_grid_line_width;

    @DimensionPixelSizeRes
    int msb_chart_height;

    private MsbMarkerView mv;

    /**
     * Set in onAttach; onEvent uses it to push the selected entry back to the host.
     */
    BSignoutStatsActivity signoutStatsActivity;

    /**
     * Tracks the pager's visibility hint. Several pages can be resumed and registered at once, so
     * this flag keeps hidden pages from forwarding events.
     */
    private boolean blVisible;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BSignoutStatsActivity; any other activity throws
        // ClassCastException here.
        signoutStatsActivity = (BSignoutStatsActivity)activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        blVisible = isVisibleToUser;
    }

    @AfterViews
    void afterViews() {
        initChart();
    }

    private void initChart() {
        // One chart point is drawn for each stat in the report, so the x axis has as many slots as
        // there are days.
        int total = dailyReport.getStats().size();
        LineData data = getData(total);
        setupChart(chart, data, chart_bg);
        chart.invalidate();
    }

    void setupChart(LineChart chart, LineData data, int color) {

        // if enabled, the chart will always start at zero on the y-axis
        chart.getAxisLeft().setStartAtZero(true);
        // disable highlight
        chart.setHighlightEnabled(false);
        // no border
        chart.setDrawBorders(false);
        // no grid background
        chart.setDrawGridBackground(false);
        // no description
        chart.setDescription("");
        // no text when there is no data
        chart.setNoDataText("");
        // description text
        chart.setNoDataTextDescription("You need to provide data for the chart.");
        //move and zoom
        chart.setTouchEnabled(true);
        // Touch stays enabled so taps still reach the marker and highlight, while drag, scale and
        // double-tap zoom are turned off so the chart stays fixed.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        //disable Pinch zoom
        chart.setPinchZoom(false);
        // background color
        chart.setBackgroundColor(color);

        // hide the legend
        Legend l = chart.getLegend();
        l.setEnabled(false);

        //left units of y
        YAxis ly = chart.getAxisLeft();
        ly.setAxisLineColor(axis_line_color);
        ly.setAxisLineWidth(chart_grid_line_width);

        // The left axis is styled but then hidden. Its Y offset is still read below to position
        // the marker.
        ly.setEnabled(false);

        //right units of y
        YAxis ry = chart.getAxisRight();
        ry.setAxisLineColor(axis_line_color);
        ry.setAxisLineWidth(chart_grid_line_width);

        ry.setEnabled(false);

        XAxis x = chart.getXAxis();
        x.setTextColor(Color.WHITE);
        x.setDrawGridLines(true);
        x.setAxisLineColor(axis_line_color);
        x.setGridColor(axis_line_color);
        x.setGridLineWidth(chart_grid_line_width);
        x.setAxisLineWidth(chart_grid_line_width);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextSize(10);

        // A new marker view is made on each setupChart call. Its layout is msb_marker_view.
        mv = new MsbMarkerView(getActivity(), R.layout.msb_marker_view);
        x.setAvoidFirstLastClipping(true);

        chart.setMarkerView(mv);

        // Aligns the marker's top with the hidden left axis's offset, so it lines up with the
        // plotting area.
        mv.setTopOffset(ly.getYOffset());

        chart.setData(data);

        // Pre-highlights x index 6 of dataset 1, the seventh day of the join-count line, since
        // dataSets holds the read line at index 0 and the join line at index 1.
        chart.highlightTouch(new Highlight(6, 1));
    }

    /**
     * Builds the read and join count lines from the daily stats.
     * @param count number of days to show
     * @return the chart data
     */
    LineData getData(int count) {

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < count; i++) {

            // Only the first and seventh days get a "MM.dd" label. With 7 stats there are two
            // labels and five blanks in between. With more, later days stay unlabeled.
            if(i == 0 || i == 6) {
                xVals.add(TimeUtility.formatTime(dailyReport.getStats().get(i).getDay(), "MM.dd"));
            } else {
                xVals.add("");
            }

        }

        ArrayList<Entry> readVals = new ArrayList<Entry>();

        ArrayList<Entry> joinVals = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {

            int readCount = dailyReport.getStats().get(i).getReadCount();

            int joinCount = dailyReport.getStats().get(i).getJoinCount();

            // Each entry keeps its stat and pageIndex so that whoever receives a ChartEntry knows
            // which day and chart page it came from.
            readVals.add(new ChartEntry(readCount, i, dailyReport.getStats().get(i), pageIndex));
            joinVals.add(new ChartEntry(joinCount, i, dailyReport.getStats().get(i), pageIndex));
        }

        // read count line
        LineDataSet set1 = new LineDataSet(readVals, "浏览数");

        set1.setLineWidth(1.75f);
        set1.setColor(Color.WHITE);
        set1.setCircleSize(3.0f);
        set1.setCircleColor(Color.WHITE);
        // Filling the circle hole with the chart background makes the points look hollow.
        set1.setCircleColorHole(chart_bg);
        set1.setDrawCircles(true);
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(joinVals, "报名数");

        set2.setLineWidth(1.75f);
        set2.setColor(Color.YELLOW);
        set2.setCircleSize(3.0f);
        set2.setCircleColor(Color.YELLOW);
        set2.setCircleColorHole(chart_bg);
        set2.setDrawCircles(true);
        set2.setDrawValues(false);

        List<LineDataSet> dataSets = new ArrayList<LineDataSet>();

        dataSets.add(set1);
        dataSets.add(set2);

        LineData data = new LineData(xVals, dataSets);

        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause normally unregisters already, so the check makes this a no-op unless the
        // subscriber is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEvent(ChartEntry chartEntry) {
        // Forwards only when this page is both the visible one and resumed, so one tap refreshes
        // the host once.
        if(blVisible && isResumed()) {
            signoutStatsActivity.refreshStats(chartEntry);
        }
    }

}
