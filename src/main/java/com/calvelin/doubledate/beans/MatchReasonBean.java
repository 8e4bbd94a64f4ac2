/*
 * Parcelable pair of reason text and an integer score. The Parcel constructor is the only one
 * declared here, and it reads content and then score, matching writeToParcel after the BaseModel
 * part.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchReasonBean extends BaseModel implements Parcelable {

  public String content;

  public int score;

  protected MatchReasonBean(Parcel in) {
    super(in);
    this.content = in.readString();
    this.score = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.content);
    dest.writeInt(this.score);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<MatchReasonBean> CREATOR = new MatchReasonBeanCreator();
}
