/*
 * Adds a list of strings to the hot-photo base and parcels it. The list is written after the base
 * fields, offset included, and read back in that order. createStringArrayList undoes
 * writeStringList, so a null list is restored as null and an empty list as empty.
 */
package com.calvelin.doubledate.beans.hotphoto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotPhotoBean extends HotPhotoBase implements Parcelable {
    public ArrayList<String> data;

    public HotPhotoBean() {

    }

    protected HotPhotoBean(Parcel in) {
        super(in);
        // This must stay the last read, because writeStringList is the last write in
        // writeToParcel.
        data = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(data);
    }

    public static final Creator<HotPhotoBean> CREATOR = new Creator<HotPhotoBean>() {
        @Override
        public HotPhotoBean createFromParcel(Parcel in) {
            return new HotPhotoBean(in);
        }

        @Override
        public HotPhotoBean[] newArray(int size) {
            return new HotPhotoBean[size];
        }
    };
}
