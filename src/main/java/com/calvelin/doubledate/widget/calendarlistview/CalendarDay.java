/*
 * Value type for one day, ordered and compared field by field (year, then month, then day);
 * getDate turns it back into a Date.
 */
package com.calvelin.doubledate.widget.calendarlistview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar; month is zero-based as in java.util.Calendar.
 */
public class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Clearing first zeroes the time fields, so the Date is midnight of that day in the default
     * time zone.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    boolean isBefore(CalendarDay other) {
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal days give equal hashes; e.g. year 1, month 2, day 3 gives (12 + 2) * 31 + 3 = 437.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
    }
}
