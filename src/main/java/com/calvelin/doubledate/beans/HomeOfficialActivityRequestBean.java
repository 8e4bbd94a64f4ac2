/*
 * Request holder like HomeActivityRequestBean, but with only offset, limit and city.
 */
package com.calvelin.doubledate.beans;

public class HomeOfficialActivityRequestBean {

  public int offset;
  public int limit;

  public String city;
}
