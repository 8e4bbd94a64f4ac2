/*
 * Adds to the basic activity data two optional join records, plus lookups into shared caches. The
 * join records are parcelled after the inherited fields. relation() resolves the activity's pair
 * through CacheManager, and getPicPath() picks an image path from the media cover or, failing
 * that, from the cached first user.
 */
package com.calvelin.doubledate.beans.homeactivity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.CacheUtils;

// 首页数据类
public class HomeActivity extends HomeActivityBasic implements Parcelable {
    /**
     * Parcelled right after the inherited fields and before activityJoinSingle; the constructor
     * reads them in the same order.
     */
    public ActivityJoinBasic activityJoin;
    public ActivitySingleJoin activityJoinSingle;

    public HomeActivity() {

    }

    protected HomeActivity(Parcel in) {
        super(in);
        activityJoin = in.readParcelable(ActivityJoinBasic.class.getClassLoader());
        activityJoinSingle = in.readParcelable(ActivitySingleJoin.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(activityJoin, flags);
        dest.writeParcelable(activityJoinSingle, flags);
    }

    public static final Creator<HomeActivity> CREATOR = new Creator<HomeActivity>() {
        @Override
        public HomeActivity createFromParcel(Parcel in) {
            return new HomeActivity(in);
        }

        @Override
        public HomeActivity[] newArray(int size) {
            return new HomeActivity[size];
        }
    };

    /**
     * Looks up the relation cache by doubleId and casts the result, so the value depends on what
     * was put into that cache under this id.
     */
    public Relation relation() {
        return (Relation) CacheManager.getInstance().getRelationCache()
                .get(doubleId);
    }

    /**
     * A media cover path is used only when media exists and its coverPath is neither null nor
     * empty. For example, if media is null or coverPath is "", the path comes from the cached user
     * with id userId1.
     */
    public String getPicPath() {
        if (media != null && !TextUtils.isEmpty(media.coverPath))
            return media.coverPath;
        else
            return CacheUtils.getUser(userId1).picPath;
    }
}
