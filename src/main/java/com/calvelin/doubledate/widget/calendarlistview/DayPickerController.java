package com.calvelin.doubledate.widget.calendarlistview;

/**
 * What a DayPickerView asks and tells its owner.
 */
public interface DayPickerController {

    /**
     * The last year the picker shows (through its December).
     */
    int maxYear();

    /**
     * Each tapped day; month is zero-based.
     */
    void onDaySelected(int year, int month, int day);

    /**
     * After a second day was tapped: the first and the second pick.
     */
    void onRangeSelected(DateRange<CalendarDay> range);
}
