/*
 * The place filter of a home feed query, set together with its value through
 * ActivityQuery.setFilter.
 */
package com.calvelin.doubledate.db;

/**
 * Where the activities of a home feed query come from: everywhere, one city, or the user's university.
 */
public enum FilterType {
    ALL,
    CITY,
    UNIVERSITY
}
