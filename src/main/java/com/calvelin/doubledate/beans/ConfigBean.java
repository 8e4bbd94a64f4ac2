/*
 * Configuration payload made of string lists plus nested objects: link groups of banners, an
 * InterestTag set and photo channels. Of these nested types only ActivityTitle is Parcelable. Its
 * read and write methods must walk the same fields in the same order, after the BaseModel part
 * handled by super.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigBean extends BaseModel {

  public ArrayList<String> activityTag;

  public ArrayList<String> activityAudioTip;

  public ArrayList<LinkBean> link;

  public ArrayList<String> activityFind;

  public ArrayList<String> personalHobby;

  public InterestTag interestTag;

  public ArrayList<PhotoChannel> photoChannel;

  public static class ActivityTitle extends BaseModel implements Parcelable {

    public String picPath;

    public String title;

    public String detail;

    public int sort;

    public ArrayList<String> activityAudioTip;

    public ArrayList<String> activityTag;

    public ActivityTitle() {
    }

    /**
     * Reads the superclass data first, then three strings, the int and two string lists, exactly
     * as writeToParcel wrote them. createStringArrayList returns null where a null list was
     * written.
     */
    protected ActivityTitle(Parcel in) {
      super(in);
      this.picPath = in.readString();
      this.title = in.readString();
      this.detail = in.readString();
      this.sort = in.readInt();
      this.activityAudioTip = in.createStringArrayList();
      this.activityTag = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeString(picPath);
      dest.writeString(title);
      dest.writeString(detail);
      dest.writeInt(sort);
      dest.writeStringList(activityAudioTip);
      dest.writeStringList(activityTag);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * The creator lives in ActivityTitleCreator, and Android finds it through this static field
     * name.
     */
    public static final Parcelable.Creator<ActivityTitle> CREATOR = new ActivityTitleCreator();
  }

  /**
   * Unlike ActivityTitle, this type is not Parcelable, so it cannot be written into a Parcel as
   * is.
   */
  public static class PhotoChannel extends BaseModel {

    public String iconPath;

    public String title;

    public String detail;

    public int hot;

    public int sort;

    public ArrayList<String> activityAudioTip;
  }
}
