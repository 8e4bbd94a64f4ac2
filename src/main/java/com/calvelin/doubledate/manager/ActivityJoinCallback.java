/*
 * Turns an activity-join server response into an ActivityJoinBasic through BaseRequest's
 * conversion, then sets it as the activityJoin of the HomeActivity cached under activityId and
 * caches that activity again.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinServer;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.CacheUtils;

final class ActivityJoinCallback extends BaseRequest {
    final String activityId;

    ActivityJoinCallback(ResultCallback callback, String activityId) {
        super(callback);
        this.activityId = activityId;
    }

    @Override
    protected Object convert(Object response) {
        return toActivityJoin((ActivityJoinServer)response);
    }

    protected ActivityJoinBasic toActivityJoin(ActivityJoinServer in) {
        ActivityJoinBasic activityJoinBasic = (ActivityJoinBasic) super.convert(in);
        HomeActivity activity = CacheUtils.getHomeActivity(activityId);
        // If no activity is cached under activityId, nothing is written, but the converted join is
        // still returned.
        if(activity != null){
            activity.activityJoin = activityJoinBasic;
            CacheUtils.cacheHomeActivity(activity);
        }

        return activityJoinBasic;
    }
}
