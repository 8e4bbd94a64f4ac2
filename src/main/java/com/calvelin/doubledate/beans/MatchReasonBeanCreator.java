/*
 * Creator wired to MatchReasonBean.CREATOR. It rebuilds instances from a Parcel through the
 * protected constructor, which is visible within the package.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchReasonBeanCreator implements Parcelable.Creator<MatchReasonBean> {

  @Override
  public MatchReasonBean createFromParcel(Parcel in) {
    return new MatchReasonBean(in);
  }

  @Override
  public MatchReasonBean[] newArray(int size) {
    return new MatchReasonBean[size];
  }
}
