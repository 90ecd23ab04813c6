package com.belnevia.msc.b.views.datepicker;

import android.content.Context;

import java.io.Serializable;

/**
 * One calendar day. month is 0-based as in java.util.Calendar (0 = January). Two Day objects of
 * the same date are equal, so a selection holds each date once.
 */
public class Day implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int day;

    private final int year;

    private final int month;

    public Day(Context context, int day, int year, int month) {
        this.day = day;
        this.year = year;
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Day)) {
            return false;
        }
        Day other = (Day) o;
        return day == other.day && month == other.month && year == other.year;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1) + "-" + day;
    }
}
