/*
 * Binds one calendar day cell whose model pairs a day timestamp with an availability value. The
 * cell shows the day number, or "今天" for today, and adds a month abbreviation on the first of a
 * month. Value 1 enables the text. Clicks on any nonzero day toggle that timestamp in a selection
 * set kept by this view, and each toggle posts the set on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.widget.utils.TimeUtility;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_date_cell)
public class DateCellView extends BaseItemModel<TNPair> {

    @ViewById
    RelativeLayout dateContainer;

    @ViewById
    TextView dateText;

    @ViewById
    TextView monthText;

    public static final String MONTH_DAY_TEXT[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public DateCellView(Context context) {
        super(context);
    }

    /**
     * The selection is held by this instance, so it only covers days toggled through this cell.
     * `bindView` reads it to restore the highlight.
     */
    private Set<Long> days = new HashSet<>();

    @Override
    public void bindView() {
        // Only a value of exactly 1 enables the day text. Clicks, by contrast, work for any
        // nonzero value.
        dateText.setEnabled(Integer.valueOf(model.getContent().getValue()) == 1);
        dateText.setActivated(false);
        dateContainer.setActivated(days.contains(model.getContent().getKey()));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(model.getContent().getKey());
        int dateValue = calendar.get(Calendar.DAY_OF_MONTH);
        // `Calendar.MONTH` is zero-based, matching the array order. A timestamp on 1 March gives
        // month 2 and shows "Mar".
        if (dateValue == 1) {
            int month = calendar.get(Calendar.MONTH);
            monthText.setText(MONTH_DAY_TEXT[month]);
            monthText.setVisibility(View.VISIBLE);
        } else {
            monthText.setVisibility(View.GONE);
        }

        // Today's cell shows the today label instead of its two-digit day, so the month label can
        // still appear above it on the first of a month.
        if (DateUtils.isToday(model.getContent().getKey())) {
            dateText.setText("今天");
        } else {
            dateText.setText(TimeUtility.formatTime(model.getContent().getKey(), "dd"));
        }
    }

    @Click
    void dateContainer() {
        // Value 0 makes the cell inert: no toggle and no event.
        if (Integer.valueOf(model.getContent().getValue()) != 0) {

            if (days.contains(model.getContent().getKey())) {
                days.remove(model.getContent().getKey());
                dateContainer.setActivated(false);
            } else {
                days.add(model.getContent().getKey());
                dateContainer.setActivated(true);
            }

            // The same set instance is posted on every toggle. Receivers see later changes unless
            // they copy it.
            EventBus.getDefault().post(days);
        }
    }

}
