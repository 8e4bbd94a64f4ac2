/*
 * Plain holder with public fields; length and size are kept as ready-to-show strings, not as
 * numbers.
 */
package com.calvelin.doubledate.domain;

/**
 * A video on the device offered for choosing: its file path, length and file size as shown.
 */
public class VideoItem {
    public String path;
    public String length;
    public String size;
}
