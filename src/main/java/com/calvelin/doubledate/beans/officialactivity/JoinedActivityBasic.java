/*
 * Record linking an activityId to two ids, doubleId1 and doubleId2, with a creation time,
 * chatFourStatus, chatFourId and a join count, all carried across Android Parcels. Its six strings
 * and one int are written after BaseModel's data and read back in the same order;
 * JoinedActivityServer appends its own fields after them.
 */
package com.calvelin.doubledate.beans.officialactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class JoinedActivityBasic extends BaseModel implements Parcelable{

    public String activityId;

    public String doubleId1;

    public String doubleId2;

    public String createdAt;

    /**
     * Kept as a String, so it is parceled with writeString, unlike the int joinCount.
     */
    public String chatFourStatus;

    public String chatFourId;

    public int joinCount;

    public JoinedActivityBasic() {
    }

    protected JoinedActivityBasic(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.doubleId1 = in.readString();
        this.doubleId2 = in.readString();
        this.createdAt = in.readString();
        this.chatFourStatus = in.readString();
        this.chatFourId = in.readString();
        // The int is read last, matching its place at the end of writeToParcel; any new field must
        // be added at the same position in both methods.
        this.joinCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeString(this.doubleId1);
        dest.writeString(this.doubleId2);
        dest.writeString(this.createdAt);
        dest.writeString(this.chatFourStatus);
        dest.writeString(this.chatFourId);
        dest.writeInt(this.joinCount);
    }

    public static final Creator<JoinedActivityBasic> CREATOR = new Creator<JoinedActivityBasic>() {
        @Override
        public JoinedActivityBasic createFromParcel(Parcel source) {
            return new JoinedActivityBasic(source);
        }

        @Override
        public JoinedActivityBasic[] newArray(int size) {
            return new JoinedActivityBasic[size];
        }
    };
}
