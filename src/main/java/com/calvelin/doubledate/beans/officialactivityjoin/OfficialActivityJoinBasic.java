/*
 * Holds the fields of one activity join shared by the join types and flattens them to and from an
 * Android Parcel. writeToParcel first lets BaseModel write its part, then writes this class's
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * Subclasses append their own fields after isFeedback, so any field added here must go at the same
 * position in both methods.
 */
package com.calvelin.doubledate.beans.officialactivityjoin;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.beans.TicketBean;

public class OfficialActivityJoinBasic extends BaseModel implements Parcelable {

    public String activityId;
    public String doubleId;
    public String userId1;
    public String userId2;
    public String createdAt; //创建时间
    public String ticketId;
    public OfficialActivity officialActivity;
    public TicketBean ticket;
    public String orderNo; //订单ID
    public int status; // one of OfficialActivityJoin.STATUS_*

    public int isFeedback;
    public String groupId;
    public String taskPath1;
    public String taskPath2;
    public String phoneNum;
    public int servicePrice;

    public OfficialActivityJoinBasic() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected OfficialActivityJoinBasic(Parcel in) {
        // BaseModel's fields come first in the parcel, matching the super call at the start of
        // writeToParcel.
        super(in);
        this.activityId = in.readString();
        this.doubleId = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.createdAt = in.readString();
        this.ticketId = in.readString();
        // phoneNum is read right after ticketId, not in declaration order, because that is where
        // writeToParcel puts it.
        this.phoneNum = in.readString();
        this.groupId = in.readString();
        this.taskPath1 = in.readString();
        this.taskPath2 = in.readString();
        this.orderNo = in.readString();
        this.status = in.readInt();
        this.servicePrice = in.readInt();
        // The class loader lets the nested object be rebuilt from the class name written alongside
        // it.
        this.officialActivity = in.readParcelable(OfficialActivity.class.getClassLoader());
        this.ticket = in.readParcelable(TicketBean.class.getClassLoader());
        // isFeedback is last here and in writeToParcel even though it is declared earlier.
        this.isFeedback = in.readInt();
    }

    public static final Parcelable.Creator<OfficialActivityJoinBasic> CREATOR = new Parcelable.Creator<OfficialActivityJoinBasic>() {
        public OfficialActivityJoinBasic createFromParcel(Parcel source) {
            return new OfficialActivityJoinBasic(source);
        }

        public OfficialActivityJoinBasic[] newArray(int size) {
            return new OfficialActivityJoinBasic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeString(this.doubleId);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.createdAt);
        dest.writeString(this.ticketId);
        dest.writeString(this.phoneNum);
        dest.writeString(this.groupId);
        dest.writeString(this.taskPath1);
        dest.writeString(this.taskPath2);
        dest.writeString(this.orderNo);
        dest.writeInt(this.status);
        dest.writeInt(this.servicePrice);
        // Nested objects are written with the same flags; a null reference is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.officialActivity, flags);
        dest.writeParcelable(this.ticket, flags);
        dest.writeInt(this.isFeedback);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
