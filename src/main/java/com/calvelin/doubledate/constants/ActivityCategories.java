/*
 * Eight category labels. final fixes the array reference, but the elements themselves can still be
 * reassigned.
 */
package com.calvelin.doubledate.constants;

public class ActivityCategories {

  public static final String[] CATEGORIES = new String[]{
      "约吃饭", "约K歌", "约桌游", "约电影", "约跑步", "约自习", "聊聊先"
      , "自定义",
  };
}
