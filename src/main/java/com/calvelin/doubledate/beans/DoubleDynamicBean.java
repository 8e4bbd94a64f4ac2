/*
 * A timeline entry: type names which of activity or photo carries the entry's data.
 */
package com.calvelin.doubledate.beans;

/**
 * desc :双人动态实体
 */
public class DoubleDynamicBean extends BaseModel {
    public static final String TIME_LINE_TYPE_PHOTO = "photo";

    public static final String TIME_LINE_TYPE_ACTIVITY = "activity";

    public String type; // TIME_LINE_TYPE_PHOTO or TIME_LINE_TYPE_ACTIVITY

    public HomeActivity activity;

    public PhotoBean photo;
}
