/*
 * Groups a list of BannerBean entries under one integer position, and ConfigBean holds a list of
 * these groups.
 */
package com.calvelin.doubledate.beans;

import java.util.ArrayList;

public class LinkBean {

  public int position;

  public ArrayList<BannerBean> data;
}
