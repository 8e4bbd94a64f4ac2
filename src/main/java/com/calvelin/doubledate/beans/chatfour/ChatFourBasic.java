/*
 * Describes a chat among four user ids and two double ids tied to an activity, with a title, a
 * type, two int flags and createdAt and endAt strings, and parcels all of it. The Parcel
 * constructor and writeToParcel walk the same fourteen fields in the same order, strings with
 * readString and the two flags with readInt, after the base class's own data. ChatFourServer
 * appends its nested objects behind them.
 */
package com.calvelin.doubledate.beans.chatfour;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class ChatFourBasic extends BaseModel implements Parcelable {
    /**
     * Values that type may carry; they are plain string constants, so compare with equals, not ==.
     */
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_OFFICIAL_ACTIVITY = "official_activity";

    public String chatFourId;
    public String type;
    public String activityId;
    public String title;
    public String userId1;
    public String userId2;
    public String userId3;
    public String userId4;
    public String doubleId1;
    public String doubleId2;
    /**
     * Ints, not booleans; they are parcelled with writeInt between doubleId2 and createdAt.
     */
    public int isLike1;
    public int isLike2;
    public String createdAt;
    public String endAt;

    public ChatFourBasic() {
    }

    /**
     * Field order must match writeToParcel exactly.
     */
    protected ChatFourBasic(Parcel in) {
        super(in);
        chatFourId = in.readString();
        type = in.readString();
        activityId = in.readString();
        title = in.readString();
        userId1 = in.readString();
        userId2 = in.readString();
        userId3 = in.readString();
        userId4 = in.readString();
        doubleId1 = in.readString();
        doubleId2 = in.readString();
        // Switching to readString here would misalign every field after it.
        isLike1 = in.readInt();
        isLike2 = in.readInt();
        createdAt = in.readString();
        endAt = in.readString();
    }

    public static final Creator<ChatFourBasic> CREATOR = new Creator<ChatFourBasic>() {
        @Override
        public ChatFourBasic createFromParcel(Parcel in) {
            return new ChatFourBasic(in);
        }

        @Override
        public ChatFourBasic[] newArray(int size) {
            return new ChatFourBasic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base first lets subclasses append after endAt without disturbing these
        // positions.
        super.writeToParcel(dest, flags);
        dest.writeString(chatFourId);
        dest.writeString(type);
        dest.writeString(activityId);
        dest.writeString(title);
        dest.writeString(userId1);
        dest.writeString(userId2);
        dest.writeString(userId3);
        dest.writeString(userId4);
        dest.writeString(doubleId1);
        dest.writeString(doubleId2);
        dest.writeInt(isLike1);
        dest.writeInt(isLike2);
        dest.writeString(createdAt);
        dest.writeString(endAt);
    }
}
