/*
 * A User with one added rid. It is parcelled by writing all User fields through super and then the
 * rid, and read back in that same order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationUser extends User implements Parcelable {

    public String rid;

    public RelationUser() {

    }

    /**
     * super(in) must consume the User fields before rid is read, matching the write order in
     * writeToParcel.
     */
    protected RelationUser(Parcel in) {
        super(in);
        rid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rid);
    }

    /**
     * A separate CREATOR makes unparcelling build a RelationUser, so rid is read after the User
     * fields.
     */
    public static final Creator<RelationUser> CREATOR = new Creator<RelationUser>() {
        @Override
        public RelationUser createFromParcel(Parcel in) {
            return new RelationUser(in);
        }

        @Override
        public RelationUser[] newArray(int size) {
            return new RelationUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
