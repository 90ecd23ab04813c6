/*
 * A dialog fragment with five wheels (year, month, day, hour and minute) lets the user pick a date
 * and time, then passes the chosen labels to an OnSelectListener. afterViews builds the label
 * lists through initData, binds the wheel adapters and records the current time. It then places
 * the wheels: on the day before lastDate at 16:00 if lastDate is set, otherwise on selectDate,
 * otherwise on now. The day list is shared mutable state: setDaysInMonth and the year listener add
 * or drop 29 to 31, and the day adapter is rebuilt from it after each change. clickOk checks the
 * pick against the recorded time and lastDate before it calls the listener, so setOnSelectListener
 * has to be called before OK can be tapped.
 */
package com.belnevia.msc.b.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DateUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_datetimepicker)
public class DateTimePickerDialog extends DialogFragment {
    public interface OnSelectListener {
        void onClickPositiveBtnListener(String year, String month, String day, String h, String m);
    }
    /**
     * When set, the wheels start on the day before this date, and OK refuses any day after that.
     */
    @FragmentArg
    Date lastDate;
    /**
     * Initial wheel position, read only when lastDate is null.
     */
    @FragmentArg
    Date selectDate;
    @ViewById(R.id.wheelView_year)
    WheelVerticalView wheel_year;
    @ViewById(R.id.wheelView_month)
    WheelVerticalView wheel_month;
    @ViewById(R.id.wheelView_day)
    WheelVerticalView wheel_day;
    @ViewById(R.id.wheelView_hour)
    WheelVerticalView wheel_hour;
    @ViewById(R.id.wheelView_minute)
    WheelVerticalView wheel_minute;
    @ViewById(R.id.ok)
    Button btn_ok;
    @ViewById(R.id.cancel)
    Button btn_cancel;
    private OnSelectListener onSelectListener;
    /**
     * Six year labels starting at the current year, filled by initData; the year wheel's index
     * maps straight into this array.
     */
    private String[] yearsArray = new String[6];
    private ArrayList<String> monthsArray = new ArrayList<>();
    /**
     * Starts as "1" to "31". Only 29, 30 and 31 are ever added or removed, always at the end, so
     * index i always holds day i + 1.
     */
    private ArrayList<String> daysArray = new ArrayList<>();
    private ArrayList<String> hoursArray = new ArrayList<>();
    private ArrayList<String> minutesArray = new ArrayList<>();
    /**
     * Snapshot of the time afterViews ran (month 1-based); clickOk rejects picks earlier than
     * this.
     */
    private int current_year;
    private int current_month;
    private int current_day;
    private int current_hour;
    private int current_minute;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoFrame);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized to 83% of the screen width, e.g. 1080 px gives (int) 896.4 = 896 px,
        // with height wrapping the content.
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        Window window = getDialog().getWindow();
        window.setLayout((int) (width * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @AfterViews
    void afterViews() {
        // initData must run first, because each adapter takes an array copied from the lists by
        // toArray.
        initData();
        ArrayWheelAdapter yearAdapter = new ArrayWheelAdapter<String>(getActivity(), yearsArray);
        ArrayWheelAdapter monthAdapter = new ArrayWheelAdapter<String>(getActivity(), monthsArray.toArray(new String[0]));
        ArrayWheelAdapter hourAdapter = new ArrayWheelAdapter<String>(getActivity(), hoursArray.toArray(new String[0]));
        ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter<String>(getActivity(), minutesArray.toArray(new String[0]));
        wheel_year.setViewAdapter(yearAdapter);
        wheel_month.setViewAdapter(monthAdapter);
        wheel_hour.setViewAdapter(hourAdapter);
        wheel_minute.setViewAdapter(minuteAdapter);
        Calendar ca = Calendar.getInstance();//获得当前时间
        current_year = ca.get(Calendar.YEAR);//获取年份
        current_month = ca.get(Calendar.MONTH) + 1;//获取月份
        current_day = ca.get(Calendar.DATE);
        current_hour = ca.get(Calendar.HOUR_OF_DAY);
        current_minute = ca.get(Calendar.MINUTE);
        // setDaysInMonth takes a 0-based month index, so the 1-based current month is reduced by
        // one before the day adapter is built.
        setDaysInMonth(current_month - 1);
        ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter<String>(getActivity(), daysArray.toArray(new String[0]));
        wheel_day.setViewAdapter(dayAdapter);
        // yearsArray starts at the current year, so the wheel starts there.
        selectYear(current_year);
        if(lastDate != null) {
            // The year is selected before setDaysInMonth runs, because its February case reads the
            // leap year from the year wheel.
            Date yesterDay = DateUtils.getYesterDayFromDate(lastDate);
            Log.d("cj", "today:" + DateUtils.getDFromDate(lastDate) + DateUtils.getMFromDate(lastDate) + DateUtils.getYFromDate(lastDate)
                + "yesterday:" + DateUtils.getDFromDate(yesterDay) + DateUtils.getMFromDate(yesterDay) + DateUtils.getYFromDate(yesterDay));
            selectYear(DateUtils.getYFromDate(yesterDay));
            // The value from getMFromDate plus one is looked up among the labels "1" to "12".
            wheel_month.setCurrentItem(monthsArray.indexOf(String.valueOf(DateUtils.getMFromDate(yesterDay) + 1)));
            setDaysInMonth(wheel_month.getCurrentItem());
            // Adapters hold a copied array, so after the day list changes a new adapter must be
            // set for the wheel to show it.
            wheel_day.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), daysArray.toArray(new String[0])));
            wheel_day.setCurrentItem(daysArray.indexOf(String.valueOf(DateUtils.getDFromDate(yesterDay))));
            // Hour index 16 holds the label "16", so this preset lands on 16:00.
            wheel_hour.setCurrentItem(16);
            wheel_minute.setCurrentItem(0);
        } else {
            if(selectDate != null) {
                selectYear(DateUtils.getYFromDate(selectDate));
                wheel_month.setCurrentItem(monthsArray.indexOf(String.valueOf(DateUtils.getMFromDate(selectDate) + 1)));
                setDaysInMonth(wheel_month.getCurrentItem());
                wheel_day.setViewAdapter(new ArrayWheelAdapter<String>(getActivity(), daysArray.toArray(new String[0])));
                wheel_day.setCurrentItem(daysArray.indexOf(String.valueOf(DateUtils.getDFromDate(selectDate))));
                // Hours and minutes are looked up as two-digit labels, e.g. 7 becomes "07".
                wheel_hour.setCurrentItem(hoursArray.indexOf(parseIntToStr(DateUtils.getHFromDate(selectDate))));
                wheel_minute.setCurrentItem(minutesArray.indexOf(parseIntToStr(DateUtils.getMinuteFromDate(selectDate))));
            } else {
                // The day list was already trimmed for the current month, so the current day's
                // label can be found.
                wheel_month.setCurrentItem(monthsArray.indexOf(String.valueOf(current_month)));
                wheel_day.setCurrentItem(daysArray.indexOf(String.valueOf(current_day)));
                wheel_hour.setCurrentItem(hoursArray.indexOf(parseIntToStr(current_hour)));
                wheel_minute.setCurrentItem(minutesArray.indexOf(parseIntToStr(current_minute)));
            }
        }
        // Only February depends on the year: a leap year gets 29 back and any other year loses it.
        // The day wheel keeps its index, and clickOk clamps it later.
        wheel_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                String currentMonth = monthsArray.get(wheel_month.getCurrentItem());
                if(currentMonth.equals("2")) {
                    if(DateUtils.isLeapyear(Integer.valueOf(yearsArray[newValue]))) {
                        if(!daysArray.contains("29")) {
                            daysArray.add("29");
                        }
                    } else {
                        daysArray.remove("29");
                    }
                }
                ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter<String>(getActivity(), daysArray.toArray(new String[0]));
                wheel_day.setViewAdapter(dayAdapter);
            }
        });
        wheel_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // newValue is the 0-based month index, which is what setDaysInMonth expects.
                setDaysInMonth(newValue);
                ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter<String>(getActivity(), daysArray.toArray(new String[0]));
                wheel_day.setViewAdapter(dayAdapter);
            }
        });
    }

    /**
     * Turns the year wheel to the given year; a year it does not hold leaves the wheel as it is.
     */
    private void selectYear(int year) {
        for (int i = 0; i < yearsArray.length; i++) {
            if (String.valueOf(year).equals(yearsArray[i])) {
                wheel_year.setCurrentItem(i);
            }
        }
    }

    /**
     * Switches on the 1-based month and only adds or removes the labels 29 to 31, which keeps the
     * list sorted. For example, going from a non-leap February (1 to 28) to April adds 29, then
     * 30, and removing 31 changes nothing. February needs the year wheel already set. An index
     * outside 0 to 11 leaves the list as it is.
     */
    private void setDaysInMonth(int value) {
        switch (value + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                if(!daysArray.contains("29")) {
                    daysArray.add("29");
                }
                if(!daysArray.contains("30")) {
                    daysArray.add("30");
                }
                if(!daysArray.contains("31")) {
                    daysArray.add("31");
                }
                break;
            case 2:
                daysArray.remove("30");
                daysArray.remove("31");
                if(!DateUtils.isLeapyear(Integer.valueOf(yearsArray[wheel_year.getCurrentItem()]))) {
                    daysArray.remove("29");
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                if(!daysArray.contains("29")) {
                    daysArray.add("29");
                }
                if(!daysArray.contains("30")) {
                    daysArray.add("30");
                }
                daysArray.remove("31");
                break;
        }
    }

    /**
     * Fills the years from the current year up; months and days are unpadded ("1" to "12", "1" to
     * "31"), hours and minutes are two-digit ("00" to "23", "00" to "59").
     */
    private void initData() {
        for (int i = 0; i < yearsArray.length; i++) {
            yearsArray[i] = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + i);
        }
        for (int i = 1; i <= 12; i++) {
            monthsArray.add(String.valueOf(i));
        }
        for (int i = 1; i <= 31; i++) {
            daysArray.add(String.valueOf(i));
        }
        for (int i = 0; i < 24; i++) {
            hoursArray.add(parseIntToStr(i));
        }
        for (int i = 0; i < 60; i++) {
            minutesArray.add(parseIntToStr(i));
        }
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 stays "12".
     */
    private String parseIntToStr(int value) {
        return value < 10 ? ("0" + value) : ("" + value);
    }

    /**
     * Reads the labels under each wheel and shows a toast, leaving the dialog open, if the picked
     * moment is strictly earlier than the recorded time or, with lastDate, if the picked day is
     * after the day before lastDate. Otherwise it calls the listener and dismisses.
     */
    @Click(R.id.ok)
    void clickOk() {
        String year = yearsArray[wheel_year.getCurrentItem()];
        String month = monthsArray.get(wheel_month.getCurrentItem());
        // The day index is clamped because the list may have shrunk under the wheel: index 30
        // ("31") after a switch to April gives index 29, "30".
        String day = daysArray.get(Math.min(wheel_day.getCurrentItem(), daysArray.size() - 1));
        String h = hoursArray.get(wheel_hour.getCurrentItem());
        String m = minutesArray.get(wheel_minute.getCurrentItem());
        Date curDate = DateUtils.getDateFromYMDHM(year, month, day, h, m);
        Date current = DateUtils.getDateFromYMDHM(current_year, current_month, current_day,
                current_hour, current_minute);
        Log.d("cj", curDate.getTime() + "current" + current.getTime());
        boolean isBefore = curDate.before(current);
        if(isBefore) {
            ToastUtils.show(getActivity(), "截止日期不能早于当前日期");
            return;
        }
        if(lastDate != null) {
            Date d = DateUtils.getDateFromYMD(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            Date yesterDay = DateUtils.getYesterDayFromDate(lastDate);
            if(d.after(yesterDay)) {
                ToastUtils.show(getActivity(), "截止日期不能晚于工作时间最后一天");
                return;
            }
        }
        onSelectListener.onClickPositiveBtnListener(year, month, day, h, m);
        dismiss();
    }

    @Click(R.id.cancel)
    void clickCancel() {
        // Closes without calling the listener.
        dismiss();
    }

    /**
     * 设置对话框选择监听
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
