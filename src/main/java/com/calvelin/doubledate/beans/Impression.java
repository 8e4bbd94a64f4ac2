/*
 * Impression model parcelled as the BaseModel id followed by five strings, which the Parcel
 * constructor reads back in the same order. Nulls round-trip as nulls.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An impression written about a double (a partner pair): content is the text shown.
 */
public class Impression extends BaseModel implements Parcelable {
    public String itemType;
    public String itemId;
    public String userId;
    public String content;
    public String createdAt;

    public Impression() {

    }

    protected Impression(Parcel in) {
        // super(in) must come first because the id comes before these fields in the parcel.
        super(in);
        itemType = in.readString();
        itemId = in.readString();
        userId = in.readString();
        content = in.readString();
        createdAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id before the subclass fields, mirroring the read order above. A new field
        // has to be added at the same place in both methods.
        super.writeToParcel(dest, flags);
        dest.writeString(itemType);
        dest.writeString(itemId);
        dest.writeString(userId);
        dest.writeString(content);
        dest.writeString(createdAt);
    }

    /**
     * Lets Parcelable readers get an Impression rather than a plain BaseModel.
     */
    public static final Creator<Impression> CREATOR = new Creator<Impression>() {
        @Override
        public Impression createFromParcel(Parcel in) {
            return new Impression(in);
        }

        @Override
        public Impression[] newArray(int size) {
            return new Impression[size];
        }
    };
}
