/*
 * Creator used by FindItemDataBean.CREATOR. It builds items through the protected Parcel
 * constructor and allocates typed arrays through newArray.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class FindItemDataBeanCreator implements Parcelable.Creator<FindItemDataBean> {

  @Override
  public FindItemDataBean createFromParcel(Parcel in) {
    return new FindItemDataBean(in);
  }

  @Override
  public FindItemDataBean[] newArray(int size) {
    return new FindItemDataBean[size];
  }
}
