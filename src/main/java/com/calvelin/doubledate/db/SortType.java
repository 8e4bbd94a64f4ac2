/*
 * The order of a home feed query, held in ActivityQuery with TIME as its default.
 */
package com.calvelin.doubledate.db;

/**
 * Order of a home feed query: newest first or most popular first.
 */
public enum SortType {
    TIME,
    HOT
}
