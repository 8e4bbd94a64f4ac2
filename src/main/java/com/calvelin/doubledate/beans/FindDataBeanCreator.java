/*
 * Creator for FindDataBean. It is in the same package, so it may call the protected constructor
 * that reads the Parcel.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class FindDataBeanCreator implements Parcelable.Creator<FindDataBean> {

  @Override
  public FindDataBean createFromParcel(Parcel in) {
    return new FindDataBean(in);
  }

  @Override
  public FindDataBean[] newArray(int size) {
    return new FindDataBean[size];
  }
}
