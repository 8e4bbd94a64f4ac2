/*
 * Server-side form of a match group, holding two MatchJoinServer records instead of MatchJoin. It
 * appends join1 then join2 after the MatchGroupBase fields and reuses the inherited
 * describeContents, which returns 0.
 */
package com.calvelin.doubledate.beans.match.group;

import android.os.Parcel;

import com.calvelin.doubledate.beans.match.join.MatchJoinServer;

public class MatchGroupServer extends MatchGroupBase {

    public MatchJoinServer join1;

    public MatchJoinServer join2;

    public MatchGroupServer() {
    }

    protected MatchGroupServer(Parcel in) {
        super(in);
        // Read in the order writeToParcel writes: base fields, join1, then join2.
        this.join1 = in.readParcelable(MatchJoinServer.class.getClassLoader());
        this.join2 = in.readParcelable(MatchJoinServer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores each join's class name with its data, so the reader gets a
        // MatchJoinServer back through that class's CREATOR, or null if the join was null.
        dest.writeParcelable(this.join1, flags);
        dest.writeParcelable(this.join2, flags);
    }

    public static final Creator<MatchGroupServer> CREATOR = new Creator<MatchGroupServer>() {
        @Override
        public MatchGroupServer createFromParcel(Parcel source) {
            return new MatchGroupServer(source);
        }

        @Override
        public MatchGroupServer[] newArray(int size) {
            return new MatchGroupServer[size];
        }
    };
}
