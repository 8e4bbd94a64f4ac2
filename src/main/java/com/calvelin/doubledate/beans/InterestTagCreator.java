/*
 * Creator behind InterestTag.CREATOR. It delegates to the protected constructor, which is
 * reachable because both classes share a package.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class InterestTagCreator implements Parcelable.Creator<InterestTag> {

  @Override
  public InterestTag createFromParcel(Parcel in) {
    return new InterestTag(in);
  }

  @Override
  public InterestTag[] newArray(int size) {
    return new InterestTag[size];
  }
}
