/*
 * Recommendation entry that keeps the recommended user only as an id string and resolves it to a
 * User through the cache on demand. Its parcel is RecommendUserBasic's layout followed by that id.
 */
package com.calvelin.doubledate.beans.recommenduser;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

public class RecommendUser extends RecommendUserBasic implements Parcelable {
    /**
     * The id field shares its name with this method; each call does a fresh cache lookup.
     */
    public User user() {
        return CacheUtils.getUser(user);
    }

    public String user;

    public RecommendUser() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected RecommendUser(Parcel in) {
        super(in);
        // Read after the base class's part, matching the order in writeToParcel.
        this.user = in.readString();
    }

    public static final Parcelable.Creator<RecommendUser> CREATOR = new Parcelable.Creator<RecommendUser>() {
        public RecommendUser createFromParcel(Parcel source) {
            return new RecommendUser(source);
        }

        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
