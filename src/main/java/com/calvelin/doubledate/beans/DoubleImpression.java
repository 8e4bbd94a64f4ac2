/*
 * A User plus a relation id, rid, and a list of impressions, passed around as a Parcelable. Only
 * User's fields and rid go through the parcel, so impressions is null in a copy read back.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DoubleImpression extends User implements Parcelable {

    public static final Creator<DoubleImpression> CREATOR = new DoubleImpressionCreator();
    public String rid;

    public ArrayList<Impression> impressions;


    protected DoubleImpression(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: User's part first, then rid.
        rid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rid);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
