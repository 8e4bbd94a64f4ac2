/*
 * Comment model that keeps the writer only as an id and resolves it against the user cache each
 * time user() is called. The parcel therefore carries a string rather than a nested User.
 */
package com.calvelin.doubledate.beans.comment;

import android.os.Parcel;
import android.os.Parcelable;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
/**
 * Client form of a comment: CommentBasic plus the writer's id, resolved through the user cache.
 */
public class Comment extends CommentBasic implements Parcelable {
    /**
     * Id of the writer, as the client form keeps it (the server form CommentServer has the object,
     * which ModelUtils caches and copies here as its id).
     */
    public String user;

    /**
     * The writer from the user cache, by the id in user, else by userId; null when not cached.
     */
    public User user() {
        // Example: if user is null and userId is "u1", the cache is asked for "u1"; if both are
        // null, null is passed to the cache.
        return CacheUtils.getUser(user != null ? user : userId);
    }

    public Comment() {
    }

    protected Comment(Parcel in) {
        // The parent's fields first, then user, in the order writeToParcel writes them.
        super(in);
        user = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after all of CommentBasic's fields.
        dest.writeString(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Comment, so a parcelled comment keeps its user id.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
