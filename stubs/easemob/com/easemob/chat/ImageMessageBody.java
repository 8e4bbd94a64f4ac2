// Stand-in replacement of the Easemob SDK class com.easemob.chat.ImageMessageBody for this build.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File localFile) {
        super(localFile);
    }

    ImageMessageBody(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageMessageBody> CREATOR = new Parcelable.Creator<ImageMessageBody>() {
        public ImageMessageBody createFromParcel(Parcel in) {
            return new ImageMessageBody(in);
        }

        public ImageMessageBody[] newArray(int size) {
            return new ImageMessageBody[size];
        }
    };
}
