/*
 * Server-side joined activity record: the JoinedActivityBasic fields plus two RelationServer
 * objects, double1 and double2, written after the base fields in that order and read back the same
 * way.
 */
package com.calvelin.doubledate.beans.officialactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.relation.RelationServer;

public class JoinedActivityServer extends JoinedActivityBasic implements Parcelable {
    /**
     * Object forms alongside the doubleId1 and doubleId2 strings inherited from the base class;
     * readParcelable returns null for either if it was null when written.
     */
    public RelationServer double1;
    public RelationServer double2;

    public JoinedActivityServer() {
    }

    protected JoinedActivityServer(Parcel in) {
        super(in);
        this.double1 = in.readParcelable(RelationServer.class.getClassLoader());
        this.double2 = in.readParcelable(RelationServer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.double1, flags);
        dest.writeParcelable(this.double2, flags);
    }

    public static final Creator<JoinedActivityServer> CREATOR = new Creator<JoinedActivityServer>() {
        @Override
        public JoinedActivityServer createFromParcel(Parcel source) {
            return new JoinedActivityServer(source);
        }

        @Override
        public JoinedActivityServer[] newArray(int size) {
            return new JoinedActivityServer[size];
        }
    };
}
