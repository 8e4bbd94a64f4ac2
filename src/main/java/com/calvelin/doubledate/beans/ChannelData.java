/*
 * Channel holder whose int type pairs with the constants declared here, CHANNEL_TYPE_PHOTO = 1 and
 * CHANNEL_TYPE_ACTIVITY = 2.
 */
package com.calvelin.doubledate.beans;

public class ChannelData extends BaseModel {

  public static final int CHANNEL_TYPE_PHOTO = 1;
  public static final int CHANNEL_TYPE_ACTIVITY = 2;

  public int type;
}
