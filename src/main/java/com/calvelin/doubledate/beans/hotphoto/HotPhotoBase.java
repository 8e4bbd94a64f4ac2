/*
 * Parcelable base for the hot-photo payloads, holding an int offset. The offset is written after
 * the BaseModel fields and read back at the same position. Subclasses append their own data after
 * this value, so any new field here has to be added in both methods at the same position.
 */
package com.calvelin.doubledate.beans.hotphoto;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.beans.BaseModel;

public class HotPhotoBase extends BaseModel implements Parcelable {
    public int offset;

    public HotPhotoBase() {

    }

    protected HotPhotoBase(Parcel in) {
        super(in);
        offset = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super.writeToParcel so that it lines up with the read after super(in) in
        // the constructor.
        dest.writeInt(offset);
    }

    public static final Creator<HotPhotoBase> CREATOR = new Creator<HotPhotoBase>() {
        @Override
        public HotPhotoBase createFromParcel(Parcel in) {
            return new HotPhotoBase(in);
        }

        @Override
        public HotPhotoBase[] newArray(int size) {
            return new HotPhotoBase[size];
        }
    };
}
