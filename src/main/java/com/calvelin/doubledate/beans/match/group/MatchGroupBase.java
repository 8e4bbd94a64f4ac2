/*
 * Fields shared by the client and server match group models: the match id, the ids of its two
 * joins, the creation time and the linked OfficialActivity. They are written to a Parcel after
 * whatever BaseModel writes, and subclasses append their own fields after these, so each level
 * must read in exactly the order it writes.
 */
package com.calvelin.doubledate.beans.match.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.OfficialActivity;

public class MatchGroupBase extends BaseModel implements Parcelable {

    public String matchId;

    public String joinId1;

    public String joinId2;
    public String createdAt;

    public OfficialActivity match;

    public MatchGroupBase() {
    }

    protected MatchGroupBase(Parcel in) {
        // BaseModel's fields come first in the stream, so this call must run before any field here
        // is read.
        super(in);
        this.matchId = in.readString();
        this.joinId1 = in.readString();
        this.joinId2 = in.readString();
        this.createdAt = in.readString();
        this.match = in.readParcelable(OfficialActivity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.matchId);
        dest.writeString(this.joinId1);
        dest.writeString(this.joinId2);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.match, flags);
    }

    public static final Creator<MatchGroupBase> CREATOR = new Creator<MatchGroupBase>() {
        @Override
        public MatchGroupBase createFromParcel(Parcel source) {
            return new MatchGroupBase(source);
        }

        @Override
        public MatchGroupBase[] newArray(int size) {
            return new MatchGroupBase[size];
        }
    };
}
