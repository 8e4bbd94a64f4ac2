/*
 * Holds the activity id, content and createdAt strings shared by the join records below, and moves
 * them through an Android Parcel. The Parcel constructor reads exactly what writeToParcel writes,
 * in the same order, after the base class handles its own portion, so subclasses can append their
 * fields behind these three.
 */
package com.calvelin.doubledate.beans.activityjoin;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class ActivityJoinBase extends BaseModel implements Parcelable {
    public String activityId;
    public String content;
    public String createdAt;

    public ActivityJoinBase() {
    }

    /**
     * Base fields must be read first, or every later read would shift.
     */
    protected ActivityJoinBase(Parcel in) {
        super(in);
        activityId = in.readString();
        content = in.readString();
        createdAt = in.readString();
    }

    public static final Creator<ActivityJoinBase> CREATOR = new Creator<ActivityJoinBase>() {
        @Override
        public ActivityJoinBase createFromParcel(Parcel in) {
            return new ActivityJoinBase(in);
        }

        @Override
        public ActivityJoinBase[] newArray(int size) {
            return new ActivityJoinBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(activityId);
        dest.writeString(content);
        dest.writeString(createdAt);
    }
}
