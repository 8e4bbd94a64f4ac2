/*
 * Property record of type "browse" that sends the kind of object browsed (PEOPLE or CHANNEL), its
 * id and how long it was viewed.
 */
package com.calvelin.doubledate.analytics.record;

/**
 * 浏览事件
 */
public class BrowseEvent extends PropertyRecord {
    public BrowseEvent(String key, String id, long duration) {
        super("browse");
        addProperty("type", key);
        //被浏览对象id
        addProperty("id", id);
        //停留时长
        addProperty("duration", duration);
    }

    /**
     * 被浏览对象id 类型
     */
    public static final String PEOPLE = "people";
    public static final String CHANNEL = "channel";

}
