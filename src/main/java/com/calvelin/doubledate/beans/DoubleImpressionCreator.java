/*
 * Builds DoubleImpression objects and arrays from parcels for its CREATOR field; it can call the
 * protected constructor because both classes share a package.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class DoubleImpressionCreator implements Parcelable.Creator<DoubleImpression> {
    @Override
    public DoubleImpression createFromParcel(Parcel source) {
        return new DoubleImpression(source);
    }

    @Override
    public DoubleImpression[] newArray(int size) {
        return new DoubleImpression[size];
    }
}
