/*
 * Extends the shared join data with two user ids, a double id, a group id and an integer status,
 * and parcels them after the base fields in a fixed order.
 */
package com.calvelin.doubledate.beans.activityjoin;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityJoinBasic extends ActivityJoinBase implements Parcelable {
    /**
     * Status codes; a new instance starts at 0, which equals STATUS_NORMAL.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;

    public String doubleId;
    public String userId1;
    public String userId2;
    public int status;
    public String groupId;

    public ActivityJoinBasic() {
    }

    /**
     * Reads in the order writeToParcel writes: base fields, three strings, the int status, then
     * groupId; reordering either side corrupts every later field.
     */
    protected ActivityJoinBasic(Parcel in) {
        super(in);
        doubleId = in.readString();
        userId1 = in.readString();
        userId2 = in.readString();
        status = in.readInt();
        groupId = in.readString();
    }

    public static final Creator<ActivityJoinBasic> CREATOR = new Creator<ActivityJoinBasic>() {
        @Override
        public ActivityJoinBasic createFromParcel(Parcel in) {
            return new ActivityJoinBasic(in);
        }

        @Override
        public ActivityJoinBasic[] newArray(int size) {
            return new ActivityJoinBasic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(doubleId);
        dest.writeString(userId1);
        dest.writeString(userId2);
        dest.writeInt(status);
        dest.writeString(groupId);
    }
}
