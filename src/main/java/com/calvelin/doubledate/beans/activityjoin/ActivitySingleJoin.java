/*
 * Single-join model that adds the joining user's id to the parcelled fields of
 * ActivitySingleJoinBasic. It looks the user up in the shared cache on demand instead of storing
 * the User object.
 */
package com.calvelin.doubledate.beans.activityjoin;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
/**
 * Client form of a single (one person) join: ActivitySingleJoinBasic plus the user id.
 */
public class ActivitySingleJoin extends ActivitySingleJoinBasic implements Parcelable {
    /**
     * Takes priority over userId in user() whenever it is non-null, even if the two differ.
     */
    public String user;

    /**
     * The joining user from the user cache, by the id in user, else by userId.
     */
    public User user() {
        // Nothing is stored here, so each call asks the cache again; if both ids are null, null is
        // passed to the cache.
        return CacheUtils.getUser(user != null ? user : userId);
    }

    public ActivitySingleJoin() {
    }

    protected ActivitySingleJoin(Parcel in) {
        // The parent's fields come first, then user, matching writeToParcel.
        super(in);
        user = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after everything the parent writes.
        dest.writeString(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivitySingleJoin> CREATOR = new Creator<ActivitySingleJoin>() {
        @Override
        public ActivitySingleJoin createFromParcel(Parcel in) {
            return new ActivitySingleJoin(in);
        }

        @Override
        public ActivitySingleJoin[] newArray(int size) {
            return new ActivitySingleJoin[size];
        }
    };
}
