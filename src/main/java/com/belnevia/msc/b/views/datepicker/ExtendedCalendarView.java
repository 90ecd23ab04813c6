/*
 * Builds its whole view in code from init: a header row, a weekday row and a seven-column
 * UnScrollGridView fed by the inner MonthAdapter. The state shared by all of these is the month
 * Calendar and the selectDayLists list of picked Day values. The arrows move month, a grid click
 * toggles a day in the list, and refresh or notifyDataSetChanged makes the adapter read both
 * again. Because Day compares by date, the fresh Day made for a cell matches one picked while
 * another month was shown.
 */
package com.belnevia.msc.b.views.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.views.UnScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A month calendar on which several days can be picked: a title with the month and buttons for
 * the month before and after, a row of weekday names (Sunday first), and a grid of the month's
 * days. A tap on a day picks it or, when picked already, drops it; the listener then hears of the
 * tap. The picked days stay picked across months.
 */
public class ExtendedCalendarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * ARGB colours: the blue fill of a picked day, the dark grey day text and the lighter grey
     * weekday names.
     */
    private static final int COLOR_SELECTED = 0xff2e8bff;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_WEEK = 0xff999999;

    /**
     * Calendar.getInstance starts at the current time, so the calendar opens on the current month.
     */
    private final Calendar month = Calendar.getInstance();

    /**
     * Picked days in tap order. getSelectDayLists returns this list itself, so a caller's changes
     * to it show at the next redraw.
     */
    private ArrayList<Day> selectDayLists = new ArrayList<Day>();

    private OnDayClickListener onDayClickListener;

    private TextView titleView;

    private MonthAdapter adapter;

    public ExtendedCalendarView(Context context) {
        super(context);
        init(context);
    }

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Pinned to the 1st so that DAY_OF_WEEK gives the weekday the month opens on; stepping by
        // whole months keeps it on the 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = createCell(context, "<");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into the year, so one step back from January shows December
                // of the year before.
                month.add(Calendar.MONTH, -1);
                refresh();
            }
        });
        titleView = createCell(context, "");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = createCell(context, ">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                refresh();
            }
        });
        // Each arrow takes a fixed 48 by 44 dp; zero width with weight 1 gives the title the rest
        // of the row.
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(titleView, new LayoutParams(0, dp(44), 1));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView weekView = createCell(context, name);
            weekView.setTextColor(COLOR_WEEK);
            // Zero width with weight 1 splits the row into seven equal columns, matching the
            // grid's seven columns.
            week.addView(weekView, new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridView grid = new UnScrollGridView(context);
        grid.setNumColumns(7);
        // A clear selector, so only the fill of a picked day marks a cell.
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MonthAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Day day = adapter.getItem(position);
                // Blank cells before the 1st have no Day and are ignored.
                if (day == null) {
                    return;
                }
                // contains and remove go by Day.equals, so the fresh Day from getItem finds the
                // picked one; a tap never adds a date the list already holds.
                if (selectDayLists.contains(day)) {
                    selectDayLists.remove(day);
                } else {
                    selectDayLists.add(day);
                }
                // The list has already changed before the listener is called, so the listener
                // reads the new selection.
                adapter.notifyDataSetChanged();
                if (onDayClickListener != null) {
                    onDayClickListener.onDayClicked(parent, view, position, id, day);
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // First fill of the title and the grid for the current month.
        refresh();
    }

    private TextView createCell(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(COLOR_TEXT);
        textView.setText(text);
        return textView;
    }

    private int dp(int value) {
        // Rounds dp to whole pixels: at density 2.0, 48 dp gives 96 px; at 1.5, 15 dp gives 22.5 +
        // 0.5, which becomes 23 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void refresh() {
        // MONTH is 0-based, so a stored 2 shows as 3月.
        titleView.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        adapter.notifyDataSetChanged();
    }

    public ArrayList<Day> getSelectDayLists() {
        return selectDayLists;
    }

    /**
     * Shows these days as picked; the list is copied.
     */
    public void setSelectDayLists(ArrayList<Day> selectDayLists) {
        // The copy constructor reads its argument, so passing null throws here.
        this.selectDayLists = new ArrayList<Day>(selectDayLists);
        refresh();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public interface OnDayClickListener {
        void onDayClicked(AdapterView<?> adapter, View view, int position, long id, Day day);
    }

    /**
     * The cells of the shown month: blanks up to the weekday of the 1st, then one cell per day.
     */
    private class MonthAdapter extends BaseAdapter {

        private int leadingBlanks() {
            // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 and the Calendar sits on the 1st, so this
            // gives 0 to 6 blanks. A month that opens on a Wednesday (4) gets 3 blanks, under
            // Sunday, Monday and Tuesday.
            return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public int getCount() {
            // Blanks plus the month's days, e.g. 3 + 31 = 34 cells; the last row stays short and
            // is not filled out.
            return leadingBlanks() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        /**
         * Null for a blank cell.
         */
        @Override
        public Day getItem(int position) {
            // Cell index to date: with 3 blanks, position 3 gives day 1 and position 33 gives day
            // 31, while positions 0 to 2 come out below 1 and are blank.
            int dayOfMonth = position - leadingBlanks() + 1;
            if (dayOfMonth < 1) {
                return null;
            }
            return new Day(getContext(), dayOfMonth, month.get(Calendar.YEAR), month.get(Calendar.MONTH));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Blank cells report disabled, so the GridView sends no clicks for them.
            return getItem(position) != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given; both branches below reset the text and
            // background, so a reused cell keeps nothing from its last position.
            TextView cell = convertView instanceof TextView ? (TextView) convertView
                    : createCell(getContext(), "");
            // Every cell, blank or not, is at least 40 dp tall, so rows keep one height.
            cell.setMinHeight(dp(40));
            Day day = getItem(position);
            if (day == null) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
            } else {
                cell.setText(String.valueOf(day.getDay()));
                // A picked day gets the blue fill and white text; any other day gets the plain
                // colours back, which a reused cell needs.
                boolean selected = selectDayLists.contains(day);
                cell.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
                cell.setTextColor(selected ? Color.WHITE : COLOR_TEXT);
            }
            return cell;
        }
    }
}
