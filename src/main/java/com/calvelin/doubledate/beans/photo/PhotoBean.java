/*
 * Photo model that adds the poster id and an optional channel title to PhotoBasic. The poster is
 * not stored; it is resolved from the user cache only when user() is called.
 */
package com.calvelin.doubledate.beans.photo;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
/**
 * Client form of a photo: PhotoBasic plus the poster's id, resolved through the user cache.
 */
public class PhotoBean extends PhotoBasic implements Parcelable {
    public String user;
    /**
     * Title of the channel the photo was posted in, when the list that brought it has one.
     */
    public String channelTitle;

    /**
     * The poster from the user cache, by the id in user, else by userId; null when not cached.
     */
    public User user() {
        // The id in user takes priority; userId is used only when user is null.
        return CacheUtils.getUser(user != null ? user : userId);
    }

    public PhotoBean() {
    }

    protected PhotoBean(Parcel in) {
        // The parent's fields, then user, then channelTitle, the same sequence writeToParcel uses;
        // a null channelTitle comes back as null.
        super(in);
        user = in.readString();
        channelTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here and in the Parcel constructor must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(user);
        dest.writeString(channelTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a PhotoBean, so both added strings survive the parcel.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
