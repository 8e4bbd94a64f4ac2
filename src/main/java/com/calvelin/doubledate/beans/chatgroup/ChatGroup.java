/*
 * Holds a group chat's status, title, linked item type and id, an icon path and a list of double
 * ids, and parcels them in one fixed order. The Parcel constructor mirrors writeToParcel field for
 * field after the base class's data.
 */
package com.calvelin.doubledate.beans.chatgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

import java.util.ArrayList;

public class ChatGroup extends BaseModel implements Parcelable {
    /**
     * Status codes; a new group starts at 0, STATUS_NORMAL.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;

    /**
     * Values for itemType, the same strings as ChatFourBasic's type constants.
     */
    public static final String ITEM_TYPE_ACTIVITY = "activity";
    public static final String ITEM_TYPE_OFFICIAL_ACTIVITY = "official_activity";

    public int status;
    public String title;
    public String itemType;
    public String itemId;
    public String iconPath;
    public ArrayList<String> doubleIds;

    public ChatGroup() {
    }

    /**
     * Mirrors writeToParcel order: status, four strings, then the id list.
     */
    protected ChatGroup(Parcel in) {
        super(in);
        status = in.readInt();
        title = in.readString();
        itemType = in.readString();
        itemId = in.readString();
        iconPath = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so doubleIds may
        // be null after a round trip.
        doubleIds = in.createStringArrayList();
    }

    public static final Creator<ChatGroup> CREATOR = new Creator<ChatGroup>() {
        @Override
        public ChatGroup createFromParcel(Parcel in) {
            return new ChatGroup(in);
        }

        @Override
        public ChatGroup[] newArray(int size) {
            return new ChatGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(itemType);
        dest.writeString(itemId);
        dest.writeString(iconPath);
        dest.writeStringList(doubleIds);
    }
}
