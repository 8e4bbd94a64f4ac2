/*
 * Holds the shared fields of a home-page activity entry and parcels them. The Parcel constructor
 * reads three ints and thirteen strings in a fixed interleaved order, then the nested MediaFile,
 * all after the BaseModel fields. writeToParcel emits the values in the same sequence. Subclasses
 * call super(in) and super.writeToParcel first and append their own fields after these.
 */
package com.calvelin.doubledate.beans.homeactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.MediaFile;

public class HomeActivityBasic extends BaseModel implements Parcelable {
    public int likeNum;
    public String gender;
    public String doubleId;
    public String userId1;
    public String userId2;
    public String title;
    public String createdAt;
    public String detail;
    public int commentNum;
    public String address;
    public String beginDate;
    public String endDate;
    public String city;
    public int browseNum;
    public String channelId;
    public String mediaId;
    public MediaFile media;

    /**
     * Package-private, so only classes in this package, such as the subclasses here, can create
     * instances without a Parcel.
     */
    HomeActivityBasic() {

    }

    protected HomeActivityBasic(Parcel in) {
        super(in);
        // The order is positional: likeNum, commentNum and browseNum are ints placed between
        // strings. Reading a string where an int was written would misalign every later field.
        likeNum = in.readInt();
        gender = in.readString();
        doubleId = in.readString();
        userId1 = in.readString();
        userId2 = in.readString();
        title = in.readString();
        createdAt = in.readString();
        detail = in.readString();
        commentNum = in.readInt();
        address = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        city = in.readString();
        browseNum = in.readInt();
        channelId = in.readString();
        mediaId = in.readString();
        // The media is last in the order and may be null; this depends on writeParcelable having
        // written a null marker.
        media = in.readParcelable(MediaFile.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must stay a mirror of the constructor above, field for field.
        super.writeToParcel(dest, flags);
        dest.writeInt(likeNum);
        dest.writeString(gender);
        dest.writeString(doubleId);
        dest.writeString(userId1);
        dest.writeString(userId2);
        dest.writeString(title);
        dest.writeString(createdAt);
        dest.writeString(detail);
        dest.writeInt(commentNum);
        dest.writeString(address);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(city);
        dest.writeInt(browseNum);
        dest.writeString(channelId);
        dest.writeString(mediaId);
        dest.writeParcelable(media, flags);
    }

    public static final Creator<HomeActivityBasic> CREATOR = new Creator<HomeActivityBasic>() {
        @Override
        public HomeActivityBasic createFromParcel(Parcel in) {
            return new HomeActivityBasic(in);
        }

        @Override
        public HomeActivityBasic[] newArray(int size) {
            return new HomeActivityBasic[size];
        }
    };
}
