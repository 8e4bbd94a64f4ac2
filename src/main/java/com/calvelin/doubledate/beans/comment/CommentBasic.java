/*
 * Carries one comment record between Android components as a Parcelable. The Parcel constructor
 * first lets BaseModel read its own fields, then reads seven strings in exactly the order
 * writeToParcel writes them. CREATOR rebuilds instances through that constructor, so any field
 * added must go at the same position in both methods.
 */
package com.calvelin.doubledate.beans.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class CommentBasic extends BaseModel implements Parcelable {
    public String itemType;
    public String itemId;
    public String userId;
    public String toUserId;
    public String toNickname;
    public String content;
    public String createdAt;

    public CommentBasic() {

    }

    /**
     * Reads must follow the write order below: itemType, itemId, userId, toUserId, toNickname,
     * content, createdAt. Swapping two of them would silently put each value into the other's
     * field.
     */
    protected CommentBasic(Parcel in) {
        super(in);
        itemType = in.readString();
        itemId = in.readString();
        userId = in.readString();
        toUserId = in.readString();
        toNickname = in.readString();
        content = in.readString();
        createdAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, which matches the super(in) call that reads first in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(itemType);
        dest.writeString(itemId);
        dest.writeString(userId);
        dest.writeString(toUserId);
        dest.writeString(toNickname);
        dest.writeString(content);
        dest.writeString(createdAt);
    }

    public static final Creator<CommentBasic> CREATOR = new Creator<CommentBasic>() {
        @Override
        public CommentBasic createFromParcel(Parcel in) {
            return new CommentBasic(in);
        }

        @Override
        public CommentBasic[] newArray(int size) {
            return new CommentBasic[size];
        }
    };
}
