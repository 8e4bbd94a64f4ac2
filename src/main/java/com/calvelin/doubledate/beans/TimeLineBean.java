/*
 * Parcelable timeline entry with slots for a relation, an impression and a comment, next to its
 * id, city, creation time and double id. The TIME_LINE_TYPE_ constants are the itemType strings.
 * The entry is parceled as the BaseModel part, then the strings, then the three nested objects, in
 * one order shared by both directions.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.relation.Relation;

/**
 * 时间轴数据结构
 */
public class TimeLineBean extends BaseModel implements Parcelable {
    public String itemType;// 项类型:double,impression,comment
    public String itemId;// 项id
    public String city;// 城市
    public String createdAt; // 创建时间(即双聊发起时间)毫秒值
    public String doubleId; // 双聊id
    public Impression impression;
    public Comment comment;

    public static final String TIME_LINE_TYPE_RELATION = "double";
    public static final String TIME_LINE_TYPE_IMPRESSION = "impression";
    public static final String TIME_LINE_TYPE_COMMENT = "comment";

    /**
     * Gson maps the JSON key "double" onto this field, since double is a Java keyword and cannot
     * be a field name.
     */
    @SerializedName("double")
    public Relation relation;

    protected TimeLineBean(Parcel in) {
        super(in);
        itemType = in.readString();
        itemId = in.readString();
        city = in.readString();
        createdAt = in.readString();
        doubleId = in.readString();
        // Nested objects are read with their own class loaders in the order relation, impression,
        // comment, mirroring writeToParcel.
        relation = in.readParcelable(Relation.class.getClassLoader());
        impression = in.readParcelable(Impression.class.getClassLoader());
        comment = in.readParcelable(Comment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(itemType);
        dest.writeString(itemId);
        dest.writeString(city);
        dest.writeString(createdAt);
        dest.writeString(doubleId);
        // writeParcelable also records null values, so any of the three nested objects may be
        // absent and read back as null.
        dest.writeParcelable(relation, flags);
        dest.writeParcelable(impression, flags);
        dest.writeParcelable(comment, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild entries from a Parcel.
     */
    public static final Creator<TimeLineBean> CREATOR = new Creator<TimeLineBean>() {
        @Override
        public TimeLineBean createFromParcel(Parcel in) {
            return new TimeLineBean(in);
        }

        @Override
        public TimeLineBean[] newArray(int size) {
            return new TimeLineBean[size];
        }
    };
}
