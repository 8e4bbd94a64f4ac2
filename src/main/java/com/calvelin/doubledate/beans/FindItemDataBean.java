/*
 * Parcelable count and key pair nested inside FindDataBean. It is written as the BaseModel part,
 * then the int, then the string, and read back in that same order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FindItemDataBean extends BaseModel implements Parcelable {

  public int count;

  public String key;

  public FindItemDataBean() {
  }

  protected FindItemDataBean(Parcel in) {
    super(in);
    this.count = in.readInt();
    this.key = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.count);
    dest.writeString(this.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FindItemDataBean> CREATOR = new FindItemDataBeanCreator();
}
