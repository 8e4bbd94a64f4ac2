/*
 * Client-side form of a match group: the base fields plus the two MatchJoin records it pairs,
 * carried across Android Parcels. Writing and reading both go base class first, then join1, then
 * join2, so the Parcel constructor and writeToParcel must keep the same order.
 */
package com.calvelin.doubledate.beans.match.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.match.join.MatchJoin;

public class MatchGroup extends MatchGroupBase implements Parcelable {

    public MatchJoin join1;

    public MatchJoin join2;

    public MatchGroup() {
    }

    protected MatchGroup(Parcel in) {
        super(in);
        // readParcelable returns null when writeParcelable was given null, so either join may come
        // back empty.
        this.join1 = in.readParcelable(MatchJoin.class.getClassLoader());
        this.join2 = in.readParcelable(MatchJoin.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.join1, flags);
        dest.writeParcelable(this.join2, flags);
    }

    public static final Creator<MatchGroup> CREATOR = new Creator<MatchGroup>() {
        @Override
        public MatchGroup createFromParcel(Parcel source) {
            return new MatchGroup(source);
        }

        @Override
        public MatchGroup[] newArray(int size) {
            return new MatchGroup[size];
        }
    };
}
