/*
 * Parcelable bean that adds doubleId and userId to BaseModel's fields. The Parcel constructor
 * reads the base fields, then doubleId, then userId, matching the order writeToParcel writes them.
 * CREATOR rebuilds instances from a Parcel.
 */
package com.calvelin.doubledate.beans.relationuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class RelationUserBasic extends BaseModel implements Parcelable {
    public String doubleId;
    public String userId;

    public RelationUserBasic() {
    }

    protected RelationUserBasic(Parcel in) {
        super(in);
        // The read order must match writeToParcel (base fields, then doubleId, then userId); any
        // mismatch shifts every later field.
        doubleId = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(doubleId);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelationUserBasic> CREATOR = new Creator<RelationUserBasic>() {
        @Override
        public RelationUserBasic createFromParcel(Parcel in) {
            return new RelationUserBasic(in);
        }

        @Override
        public RelationUserBasic[] newArray(int size) {
            return new RelationUserBasic[size];
        }
    };
}
