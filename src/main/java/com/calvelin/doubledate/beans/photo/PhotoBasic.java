/*
 * Holds one photo item's fields and converts them to and from an Android Parcel. BaseModel's part
 * is written and read first, then this class's fields in a single fixed order shared by
 * writeToParcel and the Parcel constructor; a mismatch in that order would shift every later
 * value.
 */
package com.calvelin.doubledate.beans.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class PhotoBasic extends BaseModel implements Parcelable {
    public String itemId;
    public String itemType;
    public String picPath;
    public float ratio;
    public String content;
    /**
     * Declared here but placed last in the parcel, after createdAt, in both directions.
     */
    public String itemTitle;
    public String userId;
    public int likeNum;
    public int browseNum;
    public int commentNum;
    public String createdAt;

    public PhotoBasic() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected PhotoBasic(Parcel in) {
        super(in);
        this.itemId = in.readString();
        this.itemType = in.readString();
        this.picPath = in.readString();
        // readFloat must line up with the writeFloat in writeToParcel; reading it as an int would
        // misread this and every later field.
        this.ratio = in.readFloat();
        this.content = in.readString();
        this.userId = in.readString();
        // The three counters travel in the order likeNum, browseNum, commentNum.
        this.likeNum = in.readInt();
        this.browseNum = in.readInt();
        this.commentNum = in.readInt();
        this.createdAt = in.readString();
        this.itemTitle = in.readString();
    }

    public static final Parcelable.Creator<PhotoBasic> CREATOR = new Parcelable.Creator<PhotoBasic>() {
        public PhotoBasic createFromParcel(Parcel source) {
            return new PhotoBasic(source);
        }

        public PhotoBasic[] newArray(int size) {
            return new PhotoBasic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.itemId);
        dest.writeString(this.itemType);
        dest.writeString(this.picPath);
        dest.writeFloat(this.ratio);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeInt(this.likeNum);
        dest.writeInt(this.browseNum);
        dest.writeInt(this.commentNum);
        dest.writeString(this.createdAt);
        dest.writeString(this.itemTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
