/*
 * Partner entry model that keeps the partner's id alongside RelationUserBasic's fields and
 * resolves the User from the user cache whenever user() is called.
 */
package com.calvelin.doubledate.beans.relationuser;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
/**
 * Client form of a partner entry: RelationUserBasic plus the user id, resolved through the user cache.
 */
public class RelationUser extends RelationUserBasic implements Parcelable {
    /**
     * An id string rather than a User, so only the id is parcelled.
     */
    public String user;

    /**
     * The partner from the user cache, by the id in user, else by userId; null when not cached.
     */
    public User user() {
        // Example: if user is "u2", "u2" is looked up even when userId holds another id; userId is
        // used only when user is null.
        return CacheUtils.getUser(user != null ? user : userId);
    }

    public RelationUser() {
    }

    protected RelationUser(Parcel in) {
        // The parent's fields first, then user, matching writeToParcel.
        super(in);
        user = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended last, after RelationUserBasic's fields.
        dest.writeString(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
