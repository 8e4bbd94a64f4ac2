// Stand-in replacement of the Easemob SDK class com.easemob.chat.VideoMessageBody for this build.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {

    String localThumb;
    int length;

    /**
     * This stub ignores fileLength, unlike the Easemob class, which keeps it as the video file's
     * size.
     */
    public VideoMessageBody(File videoFile, String thumbPath, int length, long fileLength) {
        super(videoFile);
        this.localThumb = thumbPath;
        this.length = length;
    }

    VideoMessageBody(Parcel in) {
        super(in);
        localThumb = in.readString();
        length = in.readInt();
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getLength() {
        return length;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localThumb);
        dest.writeInt(length);
    }

    public static final Parcelable.Creator<VideoMessageBody> CREATOR = new Parcelable.Creator<VideoMessageBody>() {
        public VideoMessageBody createFromParcel(Parcel in) {
            return new VideoMessageBody(in);
        }

        public VideoMessageBody[] newArray(int size) {
            return new VideoMessageBody[size];
        }
    };
}
