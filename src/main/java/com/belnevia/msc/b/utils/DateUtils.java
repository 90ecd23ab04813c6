/*
 * Converts between Date values, field numbers and formatted strings, and answers questions about
 * lists of dates. The parsing methods return null when the text does not match their pattern. The
 * field getters share one static Calendar, which each call resets to its argument. Months passed
 * in are 1-based, while getMFromDate returns Calendar's 0-based month.
 */
package com.belnevia.msc.b.utils;

import android.util.Log;

import com.belnevia.msc.b.views.datepicker.Day;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static String getFormatStrFromDate(Date date, String format){
        // Formats with the device's default locale, so any month or weekday names in the pattern
        // follow that locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }



    /**
     * Takes a 1-based month. SimpleDateFormat is lenient by default, so out-of-range fields roll
     * over: year 2023, month 13, day 1 parses as 1 January 2024. Returns null if parsing fails.
     */
    public static Date getDateFromYMD(int year, int month, int day){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(year + "/" + month + "/" + day);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            // The logged month is Calendar's 0-based value, one less than the month passed in.
            Log.d("cjdate", calendar.get(Calendar.YEAR) + "y" + calendar.get(Calendar.MONTH) + "m" + calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date getDateFromYMDHM(int year, int month, int day, int hour, int minute){
        // Joins the numbers as text and parses them with the string overload, so the same leniency
        // and null-on-failure rules apply.
        return getDateFromYMDHM(year + "", month + "", day + "", hour + "", minute + "");
    }

    public static Date getDateFromYMDHM(String year, String month, String day, String hour, String minute){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd/HH/mm", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(year + "/" + month + "/" + day + "/" + hour + "/" + minute);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            Log.d("cjdate", calendar.get(Calendar.YEAR) + "y" + calendar.get(Calendar.MONTH) + "m" + calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Expects dashes, as in "yyyy-MM-dd", unlike the int overloads, which join their fields with
     * slashes.
     */
    public static Date getDateFromYMD(String ymd){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(ymd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date getDateFromYMDHM(String ymdhm){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(ymdhm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Shared by every field getter below and created on first use.
     */
    private static Calendar calendar;
    private static Calendar getCalendar(Date date){
        if(calendar == null){
            calendar = Calendar.getInstance(Locale.getDefault());
        }
        calendar.setTime(date);
        return calendar;
    }

    public static int getYFromDate(Date date){
        Calendar c = getCalendar(date);
        return c.get(Calendar.YEAR);
    }

    public static int getMFromDate(Date date){
        Calendar c = getCalendar(date);
        return c.get(Calendar.MONTH);
    }

    public static int getDFromDate(Date date){
        Calendar c = getCalendar(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHFromDate(Date date){
        Calendar c = getCalendar(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteFromDate(Date date){
        Calendar c = getCalendar(date);
        return c.get(Calendar.MINUTE);
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public static String intToTimeStr(int time){
        return time < 10 ? ("0" + time) : ("" + time);
    }


    public static boolean isLeapyear(int year) {
        if (
                /*
                 * years divisible by four are leap years, unless ...
                 */
                year % 4 == 0 &&
                        /*
                         * years divisible by 100 are not leap years, unless ...
                         */
                        (
                                year % 100 != 0
                                        ||
                                        /*
                                         * years like 1600 and 2000 that are divisible by 400, _are_ leap years
                                         */
                                        year % 400 == 0
                        )
                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Subtracts a fixed 24 hours rather than one calendar day.
     */
    public static Date getYesterDayFromDate(Date date){
        return  new Date(date.getTime() - 86400000L);
    }

    /**
     * Returns the latest date, and among equal times the later element wins because of >=. Returns
     * null for a null or empty list.
     */
    public static Date getLastWorkDate(ArrayList<Date> dates){
        if(dates == null || dates.size() == 0){
            return null;
        }

        Date date = dates.get(0);
        for(Date d : dates){
            Log.d("cj", d.getDay() + "time:" + d.getTime());
            if(d.getTime() >= date.getTime()){
                date = d;
            }
        }

        return date;
    }

    /**
     * Day's month is parsed as 1-based. The result is rounded to whole days, so 1 March to 3 March
     * gives 2, and reversed arguments give a negative count.
     */
    public static long getDiffBetweenDays(Day time1, Day time2){
        Date start = DateUtils.getDateFromYMD(time1.getYear(), time1.getMonth(), time1.getDay());
        Date end = DateUtils.getDateFromYMD(time2.getYear(), time2.getMonth(), time2.getDay());
        // Rounding absorbs days of 23 or 25 hours across a daylight-saving change: 71 hours is
        // 2.96 days, which rounds to 3.
        return Math.round((end.getTime() - start.getTime()) / 86400000.0);
    }

    public static Date getCurrentDate(){
        return new Date();
    }

    public static String getMDFromDate(Date date){
         // Adds 1 to Calendar's 0-based month, so 5 March gives "3.5". A null date gives "".
         return date == null ? "" : ((DateUtils.getMFromDate(date) + 1) + "." + DateUtils.getDFromDate(date));
    }

    public static boolean hasWorkDate(List<Date> dates){
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so values 2 to 6 are Monday to Friday.
        // Returns true at the first such date and false for an empty list.
        Calendar calendar = Calendar.getInstance();
        for(Date d : dates){
            Log.d("cjinner", d.toString());
            calendar.setTime(d);
            int dayofWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if(dayofWeek > 1 && dayofWeek < 7){
                return true;
            }
        }
        return false;
    }
}
