/*
 * Parcelable holder of three FindItemDataBean entries. The constructor and writeToParcel must keep
 * the BaseModel part first, then activity, photo and user, in one shared order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDataBean extends BaseModel implements Parcelable {

  public FindItemDataBean activity;

  public FindItemDataBean photo;

  public FindItemDataBean user;

  public FindDataBean() {
  }

  protected FindDataBean(Parcel in) {
    super(in);
    // Passing FindItemDataBean's class loader lets readParcelable resolve the nested class. A null
    // written by writeParcelable reads back as null.
    this.activity = in.readParcelable(FindItemDataBean.class.getClassLoader());
    this.photo = in.readParcelable(FindItemDataBean.class.getClassLoader());
    this.user = in.readParcelable(FindItemDataBean.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.activity, flags);
    dest.writeParcelable(this.photo, flags);
    dest.writeParcelable(this.user, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FindDataBean> CREATOR = new FindDataBeanCreator();
}
