/*
 * A Relation extended with a picture path, text, status and counters. Parcelling lets Relation
 * read and write its own fields first, then appends this class's fields. The order in the
 * constructor and in writeToParcel must stay identical on both sides.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精选双人
 *
 */

public class RecommendedDouble extends Relation implements Parcelable {


    public String picPath;// 图片地址

    public String we;

    public String find;

    public int likeNum;// 赞的数量

    public int commentNumber;// 留言数

    public int status;

    public String checkTime;

    public String content;

    public String detail;

    protected RecommendedDouble(Parcel in) {
        // super(in) must run first so the Relation fields are consumed before picPath is read; any
        // other order would misalign every later value.
        super(in);
        picPath = in.readString();
        we = in.readString();
        find = in.readString();
        likeNum = in.readInt();
        commentNumber = in.readInt();
        status = in.readInt();
        checkTime = in.readString();
        content = in.readString();
        detail = in.readString();
    }

    /**
     * A separate CREATOR makes unparcelling build a RecommendedDouble, not a Relation, so the
     * extra fields are read back.
     */
    public static final Creator<RecommendedDouble> CREATOR = new Creator<RecommendedDouble>() {
        @Override
        public RecommendedDouble createFromParcel(Parcel in) {
            return new RecommendedDouble(in);
        }

        @Override
        public RecommendedDouble[] newArray(int size) {
            return new RecommendedDouble[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first, mirroring the constructor, which calls super(in) before
        // its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(picPath);
        dest.writeString(we);
        dest.writeString(find);
        dest.writeInt(likeNum);
        dest.writeInt(commentNumber);
        dest.writeInt(status);
        dest.writeString(checkTime);
        dest.writeString(content);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
