/*
 * Parcelable creator that rebuilds ContactLoader.Item objects from a Parcel and allocates Item
 * arrays of the requested size; each Object-typed override delegates to its typed method.
 */
package com.calvelin.doubledate.manager;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactItemCreator implements android.os.Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createItem(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createItemArray(i);
    }

    public ContactLoader.Item createItem(Parcel parcel) {
        return new ContactLoader.Item(parcel);
    }


    public ContactLoader.Item[] createItemArray(int i) {
        return new ContactLoader.Item[i];
    }
}
