/*
 * Update-check payload, read through CheckUpdateDataType. versionCode and versionMini are strings,
 * so any numeric comparison needs parsing first.
 */
package com.calvelin.doubledate.beans;

public class CheckUpdateBean extends BaseModel {

  public int actionType;

  public String appUrl;

  public String aboutPage;

  public String appType;

  public String appName;

  public String detail;

  public String versionCode;

  public String versionMini;
}
