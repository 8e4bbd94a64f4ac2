/*
 * Base record holding a user's score, parceled as one int after whatever BaseModel writes;
 * NewbilityUser appends its own field after it.
 */
package com.calvelin.doubledate.beans.newbilityuser;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class NewbilityUserBasic extends BaseModel implements Parcelable{

    public int score;

    public NewbilityUserBasic() {
    }

    protected NewbilityUserBasic(Parcel in) {
        // BaseModel's data precedes the score in the stream, so super(in) must run first for
        // readInt to land on the score.
        super(in);
        this.score = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.score);
    }

    public static final Creator<NewbilityUserBasic> CREATOR = new Creator<NewbilityUserBasic>() {
        @Override
        public NewbilityUserBasic createFromParcel(Parcel source) {
            return new NewbilityUserBasic(source);
        }

        @Override
        public NewbilityUserBasic[] newArray(int size) {
            return new NewbilityUserBasic[size];
        }
    };
}
