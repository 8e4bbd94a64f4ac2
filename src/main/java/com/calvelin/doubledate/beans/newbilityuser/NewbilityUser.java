/*
 * Client-side record pairing a score with a user reference kept as a String; the full User is
 * looked up through CacheUtils when asked for. The string is parceled after the score and base
 * fields.
 */
package com.calvelin.doubledate.beans.newbilityuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

public class NewbilityUser extends NewbilityUserBasic implements Parcelable {

    public String user;

    public NewbilityUser() {
    }

    protected NewbilityUser(Parcel in) {
        super(in);
        this.user = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.user);
    }

    public static final Creator<NewbilityUser> CREATOR = new Creator<NewbilityUser>() {
        @Override
        public NewbilityUser createFromParcel(Parcel source) {
            return new NewbilityUser(source);
        }

        @Override
        public NewbilityUser[] newArray(int size) {
            return new NewbilityUser[size];
        }
    };

    /**
     * Resolves the stored string through CacheUtils.getUser on each call rather than keeping a
     * User field, so the result depends on what that cache holds at the time.
     */
    public User user() {
        return CacheUtils.getUser(this.user);
    }

}
