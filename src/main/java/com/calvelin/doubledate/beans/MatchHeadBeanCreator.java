/*
 * Creator for MatchHeadBean. It calls the protected Parcel constructor and allocates typed arrays
 * for newArray.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchHeadBeanCreator implements Parcelable.Creator<MatchHeadBean> {

  @Override
  public MatchHeadBean createFromParcel(Parcel in) {
    return new MatchHeadBean(in);
  }

  @Override
  public MatchHeadBean[] newArray(int size) {
    return new MatchHeadBean[size];
  }
}
