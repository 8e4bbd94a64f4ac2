/*
 * Plain request holder with int offset, limit and gender fields and string university and city
 * fields.
 */
package com.calvelin.doubledate.beans;

public class HomeActivityRequestBean {

  public int offset;
  public int limit;
  public int gender;
  // 学校名称
  public String university;
  // 城市
  public String city;
}
