/*
 * Server form of a relation user: a RelationUserBasic plus a nested User, which is parceled after
 * the parent's fields.
 */
package com.calvelin.doubledate.beans.relationuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;

/**
 * 服务器端用户相处户数据
 */
public class RelationUserServer extends RelationUserBasic implements Parcelable {
    public User user;

    public RelationUserServer() {
    }

    protected RelationUserServer(Parcel in) {
        super(in);
        // The User class loader is needed to rebuild the nested Parcelable; a null user written by
        // writeParcelable reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its own CREATOR makes unparceling yield this subclass rather than RelationUserBasic.
     */
    public static final Creator<RelationUserServer> CREATOR = new Creator<RelationUserServer>() {
        @Override
        public RelationUserServer createFromParcel(Parcel in) {
            return new RelationUserServer(in);
        }

        @Override
        public RelationUserServer[] newArray(int size) {
            return new RelationUserServer[size];
        }
    };
}
