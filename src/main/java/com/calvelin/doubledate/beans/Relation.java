/*
 * Relationship record linking two users both by id and by User object, with a gender and an add
 * time. It is passed between Android components as a Parcelable, and subclasses extend the parcel
 * by calling super first.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Relation extends BaseModel implements Parcelable {

    public String rid; // 关系 ID

    public int gender; // 性别

    public String addTime; // 添加时间

    public String uid1;

    public User user1;

    public String uid2;

    public User user2;

    public Relation() {

    }

    /**
     * Reads both uid strings before both User objects, matching writeToParcel; subclasses call
     * this first and then read their own fields.
     */
    protected Relation(Parcel in) {
        rid = in.readString();
        gender = in.readInt();
        addTime = in.readString();
        uid1 = in.readString();
        uid2 = in.readString();
        // Uses User's class loader so the nested Users can be rebuilt; a null written on the other
        // side comes back as null.
        user1 = in.readParcelable(User.class.getClassLoader());
        user2 = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Relation> CREATOR = new Creator<Relation>() {
        @Override
        public Relation createFromParcel(Parcel in) {
            return new Relation(in);
        }

        @Override
        public Relation[] newArray(int size) {
            return new Relation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rid);
        dest.writeInt(gender);
        dest.writeString(addTime);
        dest.writeString(uid1);
        dest.writeString(uid2);
        dest.writeParcelable(user1, flags);
        dest.writeParcelable(user2, flags);
    }
}
