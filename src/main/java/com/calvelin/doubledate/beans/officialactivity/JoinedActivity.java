/*
 * Joined activity model that stores its two doubles as ids and resolves each one from the relation
 * cache on request. Those ids, written after JoinedActivityBasic's fields, are all the parcel
 * carries of the doubles.
 */
package com.calvelin.doubledate.beans.officialactivity;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.utils.CacheUtils;
/**
 * Client form of a joined official activity: the two doubles are kept as ids.
 */
public class JoinedActivity extends JoinedActivityBasic implements Parcelable {
    /**
     * Either id may be null, and the accessors then pass null to the cache.
     */
    public String double1;
    public String double2;

    /**
     * The first double from the relation cache (ModelUtils caches it when the answer is read).
     */
    public Relation double1() {
        // Unlike the user-based models there is no fallback id, so a null double1 is looked up as
        // null.
        return CacheUtils.getRelation(double1);
    }

    public Relation double2() {
        // The same lookup for the second double; each call asks the cache again.
        return CacheUtils.getRelation(double2);
    }

    public JoinedActivity() {
    }

    protected JoinedActivity(Parcel in) {
        // The parent's fields first, then double1 before double2, which is the order writeToParcel
        // uses.
        super(in);
        double1 = in.readString();
        double2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(double1);
        dest.writeString(double2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a JoinedActivity so both ids survive the parcel.
     */
    public static final Creator<JoinedActivity> CREATOR = new Creator<JoinedActivity>() {
        @Override
        public JoinedActivity createFromParcel(Parcel in) {
            return new JoinedActivity(in);
        }

        @Override
        public JoinedActivity[] newArray(int size) {
            return new JoinedActivity[size];
        }
    };
}
