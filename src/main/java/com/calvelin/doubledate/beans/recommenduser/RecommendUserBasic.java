/*
 * Recommendation model holding a BaseModel id plus the reason text, parcelled as the id followed
 * by reason.
 */
package com.calvelin.doubledate.beans.recommenduser;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.BaseModel;

/**
 * Not final, so a subclass can add fields after reason by calling super(in) and
 * super.writeToParcel first.
 */
public class RecommendUserBasic extends BaseModel implements Parcelable {
    /**
     * Why the user is recommended, shown under the name.
     */
    public String reason;

    public RecommendUserBasic() {
    }

    protected RecommendUserBasic(Parcel in) {
        super(in);
        // reason follows the id in the parcel; null comes back as null.
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a RecommendUserBasic; a subclass needs its own CREATOR to keep its type.
     */
    public static final Creator<RecommendUserBasic> CREATOR = new Creator<RecommendUserBasic>() {
        @Override
        public RecommendUserBasic createFromParcel(Parcel in) {
            return new RecommendUserBasic(in);
        }

        @Override
        public RecommendUserBasic[] newArray(int size) {
            return new RecommendUserBasic[size];
        }
    };
}
