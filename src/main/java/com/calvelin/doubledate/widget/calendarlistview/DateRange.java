/*
 * Mutable holder for two picks; either may be null, and nothing orders them, so a reader compares
 * first and last itself.
 */
package com.calvelin.doubledate.widget.calendarlistview;

/**
 * The first and last pick of a range, in the order they were picked.
 */
public class DateRange<T> {
    private T first;
    private T last;

    public T getFirst() {
        return first;
    }

    public void setFirst(T first) {
        this.first = first;
    }

    public T getLast() {
        return last;
    }

    public void setLast(T last) {
        this.last = last;
    }
}
