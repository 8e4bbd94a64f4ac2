/*
 * Topic with a name, a gender value and a type whose values the TYPE_ constants name: activity,
 * chat or share.
 */
package com.calvelin.doubledate.beans;

public class TopicBean extends BaseModel {
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_CHAT = 2; //讨论
    public static final int TYPE_PHOTO = 3; //分享

    public String name;

    public int type; //1:活动 2:聊天 3:分享

    public int gender;


}
