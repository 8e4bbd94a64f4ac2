/*
 * Relation record that resolves its two users from the shared user cache by id and can hold a list
 * of impressions. It adds nothing to the parcel, so only RelationBasic's fields survive a round
 * trip; impressions and the looked-up users are not part of it.
 */
package com.calvelin.doubledate.beans.relation;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;

import java.util.ArrayList;

public class Relation extends RelationBasic implements Parcelable {

    public ArrayList<Impression> impressions;

    public User user1() {
        // The cache entry is cast to User, and each call reads the cache again rather than keeping
        // the result.
        return (User) CacheManager.getInstance().getUserCache().get(userId1);
    }

    public User user2() {
        return (User) CacheManager.getInstance().getUserCache().get(userId2);
    }

    public Relation() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected Relation(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Relation> CREATOR = new Parcelable.Creator<Relation>() {
        public Relation createFromParcel(Parcel source) {
            return new Relation(source);
        }

        public Relation[] newArray(int size) {
            return new Relation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
