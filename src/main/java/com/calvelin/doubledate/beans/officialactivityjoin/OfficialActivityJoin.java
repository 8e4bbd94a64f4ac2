/*
 * Join record that resolves its two participants from the user cache by id instead of storing User
 * objects. It adds no fields of its own, so its parcel layout is exactly that of
 * OfficialActivityJoinBasic, and it defines the integer codes meant for the inherited status
 * field.
 */
package com.calvelin.doubledate.beans.officialactivityjoin;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

public class OfficialActivityJoin extends OfficialActivityJoinBasic implements Parcelable {
    /**
     * Looked up on each call from userId1, so the result reflects whatever the cache holds at that
     * moment.
     */
    public User user1() {
        return CacheUtils.getUser(userId1);
    }

    public User user2() {
        return CacheUtils.getUser(userId2);
    }

    public OfficialActivityJoin() {}

    /**
     * Codes stored in status; only these plain int values travel through the parcel.
     */
    public static final int STATUS_UNJOINED = 0;
    public static final int STATUS_JOINED = 1;
    public static final int STATUS_MATCHING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected OfficialActivityJoin(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OfficialActivityJoin> CREATOR = new Parcelable.Creator<OfficialActivityJoin>() {
        public OfficialActivityJoin createFromParcel(Parcel source) {
            return new OfficialActivityJoin(source);
        }

        public OfficialActivityJoin[] newArray(int size) {
            return new OfficialActivityJoin[size];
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
