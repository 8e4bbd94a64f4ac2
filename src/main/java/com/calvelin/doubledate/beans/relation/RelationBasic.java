/*
 * Reads and writes the relation fields through an Android Parcel, with BaseModel's part first and
 * then gender, the two user ids, picPath, browseNum, the two comments and isVirtual. The Parcel
 * constructor and writeToParcel use that same order, and Relation appends nothing after it.
 */
package com.calvelin.doubledate.beans.relation;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.comment.Comment;

/**
 * Fields shared by relation types.
 */
public class RelationBasic extends BaseModel implements Parcelable {

    public int gender;
    public String userId1;
    public String userId2;
    public String picPath;
    /**
     * Kept as a String, so it is parcelled with writeString, not writeInt.
     */
    public String browseNum;
    public Comment newComment1;
    public Comment newComment2;
    public int isVirtual;

    public RelationBasic() {}

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    protected RelationBasic(Parcel in) {
        super(in);
        this.gender = in.readInt();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.picPath = in.readString();
        this.browseNum = in.readString();
        // Each comment is rebuilt with Comment's class loader and comes back null if it was
        // written as null.
        this.newComment1 = in.readParcelable(Comment.class.getClassLoader());
        this.newComment2 = in.readParcelable(Comment.class.getClassLoader());
        this.isVirtual = in.readInt();
    }

    public static final Parcelable.Creator<RelationBasic> CREATOR = new Parcelable.Creator<RelationBasic>() {
        public RelationBasic createFromParcel(Parcel source) {
            return new RelationBasic(source);
        }

        public RelationBasic[] newArray(int size) {
            return new RelationBasic[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that the constructor's super call reads them before this class's
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.picPath);
        dest.writeString(this.browseNum);
        dest.writeParcelable(this.newComment1, flags);
        dest.writeParcelable(this.newComment2, flags);
        dest.writeInt(this.isVirtual);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
