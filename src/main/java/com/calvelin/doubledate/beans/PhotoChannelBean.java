/*
 * Parcelable photo channel with a title, detail, icon, a hot value, and counts of photos and
 * activities. The TYPE_ constants name the values expected in type, and url goes with it. Fields
 * are parceled after the BaseModel part in one fixed order shared by both directions.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoChannelBean extends BaseModel implements Parcelable {
    public String title;
    /**
     * An int here, unlike the String sort in other beans, so it is parceled with readInt and
     * writeInt.
     */
    public int sort;
    public String detail;
    public String iconPath;
    public int hot;
    public int photoCount;
    public int activityCount;
    public String type;
    public String url;

    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_URL = "url";

    /**
     * Field order must mirror writeToParcel: the BaseModel part, then title, sort, detail,
     * iconPath, the three int counters, type and url. Any mismatch shifts the values read after
     * it.
     */
    protected PhotoChannelBean(Parcel in) {
        super(in);
        title = in.readString();
        sort = in.readInt();
        detail = in.readString();
        iconPath = in.readString();
        hot = in.readInt();
        photoCount = in.readInt();
        activityCount = in.readInt();
        type = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeInt(sort);
        dest.writeString(detail);
        dest.writeString(iconPath);
        dest.writeInt(hot);
        dest.writeInt(photoCount);
        dest.writeInt(activityCount);
        dest.writeString(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild channels from a Parcel.
     */
    public static final Creator<PhotoChannelBean> CREATOR = new Creator<PhotoChannelBean>() {
        @Override
        public PhotoChannelBean createFromParcel(Parcel in) {
            return new PhotoChannelBean(in);
        }

        @Override
        public PhotoChannelBean[] newArray(int size) {
            return new PhotoChannelBean[size];
        }
    };

    public PhotoChannelBean() {
    }

}
