/*
 * Parcelable creator for ConfigBean.ActivityTitle. It sits in the same package, so it can call the
 * protected Parcel constructor, and newArray allocates the typed arrays.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ActivityTitleCreator implements Parcelable.Creator<ConfigBean.ActivityTitle> {

  @Override
  public ConfigBean.ActivityTitle createFromParcel(Parcel in) {
    return new ConfigBean.ActivityTitle(in);
  }

  @Override
  public ConfigBean.ActivityTitle[] newArray(int size) {
    return new ConfigBean.ActivityTitle[size];
  }
}
