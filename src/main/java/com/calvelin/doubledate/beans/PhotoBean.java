/*
 * Photo record with an id, path, aspect ratio, text, owner id, counters and the owner's User,
 * passed between Android components as a Parcelable. A Parcel holds values without names, so
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片实体类
 *
 */
public class PhotoBean extends BaseModel implements Parcelable {
    public String picId;

    public String picPath;

    /**
     * 照片的宽高比
     */
    public float ratio;

    public String content;

    public String uid;

    public String addTime;

    public String rid;

    public int likeNum;

    public int commentNumber;

    public int browseNumber;//浏览数量

    public String systemTimeStamp;

    public User user;

    /**
     * Being the only declared constructor, it removes the implicit no-arg constructor from this
     * class.
     */
    protected PhotoBean(Parcel in) {
        picId = in.readString();
        picPath = in.readString();
        // Read with readFloat to match writeFloat, so a ratio such as 1.5 comes back as exactly
        // 1.5.
        ratio = in.readFloat();
        content = in.readString();
        uid = in.readString();
        addTime = in.readString();
        rid = in.readString();
        likeNum = in.readInt();
        commentNumber = in.readInt();
        browseNumber = in.readInt();
        systemTimeStamp = in.readString();
        // user is last on both sides and may be null, which writeParcelable and readParcelable
        // carry through.
        user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picId);
        dest.writeString(picPath);
        dest.writeFloat(ratio);
        dest.writeString(content);
        dest.writeString(uid);
        dest.writeString(addTime);
        dest.writeString(rid);
        dest.writeInt(likeNum);
        dest.writeInt(commentNumber);
        dest.writeInt(browseNumber);
        dest.writeString(systemTimeStamp);
        dest.writeParcelable(user, flags);
    }
}
