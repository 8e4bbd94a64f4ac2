/*
 * Fields shared by client and server join records: which match and user the join is for, its
 * group, task path, detail id, status, feedback value and linked OfficialActivity. writeToParcel
 * appends them after BaseModel's data and the Parcel constructor reads them back in the identical
 * order; subclasses add their own fields after these.
 */
package com.calvelin.doubledate.beans.match.join;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.OfficialActivity;

public class MatchJoinBase extends BaseModel implements Parcelable {

    public static final int STATUS_UNJOINED = 0; // 未参团
    public static final int STATUS_JOINED = 1; // 已加入团
    public static final int STATUS_MATCHING = 2; // 匹配中
    public static final int STATUS_SUCCESS = 3; // 已匹配成功
    public static final int STATUS_FAILED = 4; // 匹配失败

    public String matchId;

    public String userId;

    public String createdAt;

    public String groupId;

    public String taskPath;

    public String detailId;

    /**
     * Status code matching the STATUS_ constants 0 to 4; nothing in this class checks the range,
     * so any int survives a Parcel round trip.
     */
    public int status;
    /**
     * An int rather than a boolean, parceled with writeInt and readInt like status.
     */
    public int isFeedback;
    public OfficialActivity match;

    public MatchJoinBase() {
    }

    protected MatchJoinBase(Parcel in) {
        super(in);
        this.matchId = in.readString();
        this.userId = in.readString();
        this.createdAt = in.readString();
        this.groupId = in.readString();
        this.taskPath = in.readString();
        this.detailId = in.readString();
        // The two ints sit between the six strings and the activity in the stream; moving either
        // read would shift every later value.
        this.status = in.readInt();
        this.isFeedback = in.readInt();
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
        dest.writeString(this.userId);
        dest.writeString(this.createdAt);
        dest.writeString(this.groupId);
        dest.writeString(this.taskPath);
        dest.writeString(this.detailId);
        dest.writeInt(this.status);
        dest.writeInt(this.isFeedback);
        dest.writeParcelable(this.match, flags);
    }

    public static final Creator<MatchJoinBase> CREATOR = new Creator<MatchJoinBase>() {
        @Override
        public MatchJoinBase createFromParcel(Parcel source) {
            return new MatchJoinBase(source);
        }

        @Override
        public MatchJoinBase[] newArray(int size) {
            return new MatchJoinBase[size];
        }
    };
}
