/*
 * Loads home feed pages and saves profiles through ApiRequestManager. The feed answer is a list of
 * activity ids, which HomeFeedCallback turns into HomeActivity objects using toHomeActivity; that
 * method reads the activities and their two users from CacheUtils. So this code relies on the feed
 * response having filled the cache before the ids arrive. No instance is ever made; every member
 * is static.
 */
package com.calvelin.doubledate.manager;

import android.text.TextUtils;

import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.db.ActivityQuery;
import com.calvelin.doubledate.db.FilterType;
import com.calvelin.doubledate.db.SortType;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * The home feed and the profile save of the older screens, on top of ApiRequestManager.
 */
public final class GroupRoomLoader {

    /**
     * Number of activities asked for per request, also sent as the page size.
     */
    static final int PAGE_SIZE = 20;

    private GroupRoomLoader() {
    }

    /**
     * Loads a page of activities (activity/index): from query.getOffset(), newest or hottest first,
     * limited to the city for FilterType.CITY. The server has no gender or university filter, so
     * those parts of the query do not narrow the list.
     */
    public static void load(ActivityQuery query, GroupRoomAsync async) {
        // Runs before the request is sent, so a loading state can show even if the answer comes
        // back quickly.
        async.onPreExecute();
        // Any other filter type sends a null city, so the list is not narrowed by place.
        String city = query.getFilterType() == FilterType.CITY ? query.getFilterValue() : null;
        // The boolean is true only for SortType.HOT; every other sort asks for newest first.
        ApiRequestManager.fetchPhotoIds(null, PAGE_SIZE, query.getOffset(), city,
                query.getSort() == SortType.HOT, new HomeFeedCallback(async));
    }

    /**
     * Saves the user's profile (userInfo/update).
     */
    public static void saveUser(User user, ResultCallback<Object> callback) {
        ApiRequestManager.updateUserInfo(user, callback);
    }

    /**
     * The older activity form of an activity the cache holds, or null when it is not cached.
     */
    public static HomeActivity toHomeActivity(String id) {
        // Fully qualified because the imported HomeActivity is the older form with the same simple
        // name.
        com.calvelin.doubledate.beans.homeactivity.HomeActivity activity = CacheUtils.getHomeActivity(id);
        if (activity == null) {
            return null;
        }
        HomeActivity result = new HomeActivity();
        result.id = activity.id;
        // id and aid both get the same activity id.
        result.aid = activity.id;
        result.likeNum = activity.likeNum;
        // A gender that is empty or not all digits is skipped, and the field keeps its default
        // value.
        if (!TextUtils.isEmpty(activity.gender) && TextUtils.isDigitsOnly(activity.gender)) {
            result.gender = Integer.parseInt(activity.gender);
        }
        // Either user may be null when that user is not in the cache.
        result.uid1 = CacheUtils.getUser(activity.userId1);
        result.uid2 = CacheUtils.getUser(activity.userId2);
        result.category = activity.title;
        result.additional = activity.detail;
        result.commentNumber = activity.commentNum;
        result.address = activity.address;
        result.beginTime = activity.beginDate;
        result.endTime = activity.endDate;
        result.city = activity.city;
        result.browseNumber = activity.browseNum;
        return result;
    }
}
