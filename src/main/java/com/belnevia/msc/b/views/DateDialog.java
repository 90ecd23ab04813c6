/*
 * Shows a date-picking dialog around an extended calendar view, sized to 83% of the screen width
 * with wrapped height. Days passed in as a fragment argument are preselected. Pressing OK hands
 * the calendar's current selection to the registered listener and dismisses the dialog.
 */
package com.belnevia.msc.b.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.datepicker.Day;
import com.belnevia.msc.b.views.datepicker.ExtendedCalendarView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 日期选择对话框
 */
@EFragment(R.layout.layout_datedialog)
public class DateDialog extends DialogFragment {
    @ViewById(R.id.calendarView)
    ExtendedCalendarView calendarView;
    @ViewById(R.id.btn_ok)
    Button okBtn;
    @FragmentArg
    ArrayList<Day> selectDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in `onCreate`, before the dialog is created, for the frameless,
        // untitled style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoFrame);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置dialog的显示为手机屏幕83%
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        Window w = getDialog().getWindow();
        // On a screen 1080 px wide this gives (int) 896.4 = 896 px. Setting it in `onResume` works
        // because the dialog window exists by then.
        w.setLayout((int) (width * 0.83), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @AfterViews
    void afterViews() {
        // A null or empty argument leaves the calendar's default selection untouched.
        if (selectDays != null && !selectDays.isEmpty()) {
            calendarView.setSelectDayLists(selectDays);
        }
        calendarView.setOnDayClickListener(new ExtendedCalendarView.OnDayClickListener() {
            @Override
            public void onDayClicked(AdapterView<?> adapterView, View view, int i, long l, Day day) {
            }
        });
    }

    @Click(R.id.btn_ok)
    void clickOkBtn() {
        // The selection is read from the calendar view at click time, not from `selectDays`, so it
        // includes the user's changes. `setOnSelectedListener` must have been called before OK is
        // pressed.
        onSelectedListener.onPositiveBtnClick(calendarView.getSelectDayLists());

        dismiss();
    }

    /**
     * Set by the caller through `setOnSelectedListener`. It receives the chosen days when OK is
     * pressed.
     */
    public OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onPositiveBtnClick(ArrayList<Day> selectedDays);
    }
}
