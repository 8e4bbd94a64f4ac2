/*
 * Adds the two nested relation objects to a four-person chat and parcels them after all inherited
 * fields.
 */
package com.calvelin.doubledate.beans.chatfour;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.relation.RelationServer;

public class ChatFourServer extends ChatFourBasic implements Parcelable {
    public RelationServer double1;
    public RelationServer double2;

    /**
     * Only a Parcel constructor exists; double1 and double2 are read with RelationServer's class
     * loader so the nested type can be found.
     */
    protected ChatFourServer(Parcel in) {
        super(in);
        double1 = in.readParcelable(RelationServer.class.getClassLoader());
        double2 = in.readParcelable(RelationServer.class.getClassLoader());
    }

    public static final Creator<ChatFourServer> CREATOR = new Creator<ChatFourServer>() {
        @Override
        public ChatFourServer createFromParcel(Parcel in) {
            return new ChatFourServer(in);
        }

        @Override
        public ChatFourServer[] newArray(int size) {
            return new ChatFourServer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name, or a null marker when a field is null, so a
        // missing relation comes back as null.
        dest.writeParcelable(double1, flags);
        dest.writeParcelable(double2, flags);
    }
}
