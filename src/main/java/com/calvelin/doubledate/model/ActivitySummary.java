/*
 * Plain data holder for an activity's total, time range, name and subtitle.
 */
package com.calvelin.doubledate.model;

public class ActivitySummary {
    public int total;

    public int startTime;

    public int endTime;

    public String name;

    public String subtitle;
}
