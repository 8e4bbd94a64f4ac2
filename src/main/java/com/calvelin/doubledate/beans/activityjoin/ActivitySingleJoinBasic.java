/*
 * Single-user join record: the shared join fields plus one user id, parcelled after the base
 * fields.
 */
package com.calvelin.doubledate.beans.activityjoin;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivitySingleJoinBasic extends ActivityJoinBase implements Parcelable {
    public String userId;

    public ActivitySingleJoinBasic() {
    }

    /**
     * super(in) must run first so the base fields are read before userId, matching writeToParcel,
     * which writes userId last.
     */
    protected ActivitySingleJoinBasic(Parcel in) {
        super(in);
        userId = in.readString();
    }

    public static final Creator<ActivitySingleJoinBasic> CREATOR = new Creator<ActivitySingleJoinBasic>() {
        @Override
        public ActivitySingleJoinBasic createFromParcel(Parcel in) {
            return new ActivitySingleJoinBasic(in);
        }

        @Override
        public ActivitySingleJoinBasic[] newArray(int size) {
            return new ActivitySingleJoinBasic[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }
}
