/*
 * Extends the comment record with a nested User and keeps it parcelable. The user is written after
 * every inherited field and read back at the same position.
 */
package com.calvelin.doubledate.beans.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;

public class CommentServer extends CommentBasic implements Parcelable {
    public User user;

    protected CommentServer(Parcel in) {
        super(in);
        // The User class loader is passed so that the nested Parcelable's CREATOR can be resolved.
        // If the user was written as null, it is read back as null.
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(user, flags);
    }

    public static final Creator<CommentServer> CREATOR = new Creator<CommentServer>() {
        @Override
        public CommentServer createFromParcel(Parcel in) {
            return new CommentServer(in);
        }

        @Override
        public CommentServer[] newArray(int size) {
            return new CommentServer[size];
        }
    };
}
