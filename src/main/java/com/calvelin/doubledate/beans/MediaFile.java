/*
 * Media file model that parcels its three strings and then the int duration after the BaseModel
 * id, and reads them back in that order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored media file (an audio with its cover): type is "audio", mediaPath and coverPath are OSS
 * object keys, duration is in seconds. mediaPath may hold several keys separated by ",".
 */
public class MediaFile extends BaseModel implements Parcelable {
    public String type;
    public String mediaPath;
    public String coverPath;
    public int duration;

    public MediaFile() {

    }

    protected MediaFile(Parcel in) {
        // The id is read first, then this class's fields in the exact order writeToParcel writes
        // them.
        super(in);
        type = in.readString();
        mediaPath = in.readString();
        coverPath = in.readString();
        // Read last, as an int; an unset duration comes back as 0.
        duration = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the id first keeps this parcel readable by the Parcel constructor above;
        // reordering either side misaligns all later fields.
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(mediaPath);
        dest.writeString(coverPath);
        dest.writeInt(duration);
    }

    /**
     * Returns MediaFile instances so unparcelled values keep their subclass type.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
