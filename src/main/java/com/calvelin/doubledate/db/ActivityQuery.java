/*
 * Mutable holder of the home feed query settings. Each setter changes one field and the getters
 * return them. The defaults are offset 0, newest first, any gender and no place filter.
 */
package com.calvelin.doubledate.db;

/**
 * A home feed query: paging offset, order, gender filter and place filter.
 */
public class ActivityQuery {
    private int offset = 0;
    private SortType sort = SortType.TIME;
    private boolean anyGender = true;
    private FilterType filterType = FilterType.ALL;
    /**
     * Null until setFilter is called.
     */
    private String filterValue;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSort(SortType sort) {
        this.sort = sort;
    }

    public void setAnyGender(boolean anyGender) {
        this.anyGender = anyGender;
    }

    /**
     * value is the city for FilterType.CITY and unused otherwise.
     */
    public void setFilter(FilterType filterType, String value) {
        // Type and value are set together, so switching the type replaces a value left from an
        // earlier city filter, even with null.
        this.filterType = filterType;
        this.filterValue = value;
    }

    public int getOffset() {
        return offset;
    }

    public SortType getSort() {
        return sort;
    }

    public boolean isAnyGender() {
        return anyGender;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getFilterValue() {
        return filterValue;
    }
}
