/*
 * Server-side join record: the MatchJoinBase fields plus the full User and the MatchGroupServer
 * the join belongs to. Both objects are parceled after the base fields, user first, and either may
 * be null.
 */
package com.calvelin.doubledate.beans.match.join;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.match.group.MatchGroupServer;

public class MatchJoinServer extends MatchJoinBase implements Parcelable {

    /**
     * Full user object, parceled alongside the userId string inherited from MatchJoinBase.
     */
    public User user;

    public MatchGroupServer group;

    public MatchJoinServer() {
    }

    protected MatchJoinServer(Parcel in) {
        super(in);
        // Read in the order writeToParcel writes: base fields, user, then group.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.group = in.readParcelable(MatchGroupServer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        // Writing group after user keeps the layout the Parcel constructor expects; swapping these
        // two calls would make each read use the wrong class.
        dest.writeParcelable(this.group, flags);
    }

    public static final Creator<MatchJoinServer> CREATOR = new Creator<MatchJoinServer>() {
        @Override
        public MatchJoinServer createFromParcel(Parcel source) {
            return new MatchJoinServer(source);
        }

        @Override
        public MatchJoinServer[] newArray(int size) {
            return new MatchJoinServer[size];
        }
    };
}
