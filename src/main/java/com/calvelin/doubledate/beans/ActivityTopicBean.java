/*
 * Public-field data holder for an activity topic, with a picture path, title, description and an
 * integer sort value.
 */
package com.calvelin.doubledate.beans;

public class ActivityTopicBean  extends BaseModel {

  public String picPath;

  public String title;

  public String description;

  public int sort;
}
