/*
 * Join record that carries both participants as full User objects rather than ids resolved from a
 * cache. Its parcel holds the whole OfficialActivityJoinBasic layout followed by user1 and then
 * user2.
 */
package com.calvelin.doubledate.beans.officialactivityjoin;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;

public class OfficialActivityJoinServer extends OfficialActivityJoinBasic implements Parcelable {
    public User user1;
    public User user2;

    public OfficialActivityJoinServer() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected OfficialActivityJoinServer(Parcel in) {
        super(in);
        // Read after everything the base class consumed; the order user1 then user2 must match
        // writeToParcel.
        this.user1 = in.readParcelable(User.class.getClassLoader());
        this.user2 = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfficialActivityJoinServer> CREATOR = new Parcelable.Creator<OfficialActivityJoinServer>() {
        public OfficialActivityJoinServer createFromParcel(Parcel source) {
            return new OfficialActivityJoinServer(source);
        }

        public OfficialActivityJoinServer[] newArray(int size) {
            return new OfficialActivityJoinServer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the Parcel constructor finds them at the end; either
        // may be null.
        dest.writeParcelable(this.user1, flags);
        dest.writeParcelable(this.user2, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
