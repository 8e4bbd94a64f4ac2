/*
 * Public-field holder for one banner entry, and LinkBean groups lists of these by position. The
 * date and version fields are kept as strings.
 */
package com.calvelin.doubledate.beans;

public class BannerBean extends BaseModel {

  public String url;

  public int position;

  public String versionMini;

  public String picPath;

  public String title;

  public String detail;

  public String uri;

  public String createdAt;

  public int sort;
}
