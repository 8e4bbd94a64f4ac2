/*
 * Parcelable holder of a male picture path list, a female picture path list and a tip string. They
 * are written after the BaseModel part in that fixed order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MatchHeadBean extends BaseModel implements Parcelable {

  public ArrayList<String> picPathsMale;

  public ArrayList<String> picPathsFemale;

  public String tip;

  /**
   * This is the only constructor declared here, and MatchHeadBeanCreator uses it. It must read the
   * fields in the same order writeToParcel writes them.
   */
  protected MatchHeadBean(Parcel in) {
    super(in);
    this.picPathsMale = in.createStringArrayList();
    this.picPathsFemale = in.createStringArrayList();
    this.tip = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeStringList(this.picPathsMale);
    dest.writeStringList(this.picPathsFemale);
    dest.writeString(this.tip);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<MatchHeadBean> CREATOR = new MatchHeadBeanCreator();
}
