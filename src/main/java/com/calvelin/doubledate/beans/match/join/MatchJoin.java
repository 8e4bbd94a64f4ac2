/*
 * Client-side join record: the MatchJoinBase fields plus the MatchGroup it belongs to, parceled
 * after the base fields in the same order on write and read.
 */
package com.calvelin.doubledate.beans.match.join;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.match.group.MatchGroup;

public class MatchJoin extends MatchJoinBase implements Parcelable {

    public MatchGroup group;

    public MatchJoin() {
    }

    protected MatchJoin(Parcel in) {
        super(in);
        // Comes back null if group was null when written.
        this.group = in.readParcelable(MatchGroup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.group, flags);
    }

    public static final Creator<MatchJoin> CREATOR = new Creator<MatchJoin>() {
        @Override
        public MatchJoin createFromParcel(Parcel source) {
            return new MatchJoin(source);
        }

        @Override
        public MatchJoin[] newArray(int size) {
            return new MatchJoin[size];
        }
    };
}
