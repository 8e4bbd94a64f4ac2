/*
 * Converts a single-join server response into an ActivitySingleJoin through BaseRequest's
 * conversion, then stores it in the activityJoinSingle field of the cached HomeActivity and caches
 * that activity again.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoinServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.CacheUtils;

final class ActivitySingleJoinCallback extends BaseRequest {

    /**
     * Key for the CacheUtils lookup; when no activity is cached under it, only the conversion
     * happens and the result is still returned.
     */
    final String activityId;

    ActivitySingleJoinCallback(ResultCallback callback, String activityId) {
        super(callback);
        this.activityId = activityId;
    }


    @Override
    protected Object convert(Object response) {
        return toSingleJoin((ActivitySingleJoinServer)response);
    }

    protected ActivitySingleJoin toSingleJoin(ActivitySingleJoinServer activitySingleJoinServer) {
        ActivitySingleJoin activitySingleJoin = (ActivitySingleJoin) super.convert(activitySingleJoinServer);
        HomeActivity activity = CacheUtils.getHomeActivity(activityId);
        if(activity != null){
            activity.activityJoinSingle = activitySingleJoin;
            CacheUtils.cacheHomeActivity(activity);
        }
        return activitySingleJoin;
    }
}
