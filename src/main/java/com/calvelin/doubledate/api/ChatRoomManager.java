/*
 * Wraps the activity request so group chat screens get its result through ApiCallback, turning
 * every failure form the request manager reports into an ApiException.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Loads what a group chat is about, for the group chat screens.
 */
public class ChatRoomManager {

    /**
     * Package-private; DemoModel creates the instance it hands out.
     */
    ChatRoomManager() {
    }

    /**
     * Loads the activity of a group chat (activity/show); success gets the HomeActivity.
     */
    public void loadActivity(String activityId, final ApiCallback callback) {
        ApiRequestManager.fetchHomeActivity(activityId, new ResultCallback<HomeActivity>() {
            @Override
            public void onSuccess(HomeActivity result) {
                callback.success(result);
            }

            @Override
            public void onFailure(Object... error) {
                // Failure arrives as varargs and only the first one is examined; a null or empty
                // array falls through to the fixed message.
                Object first = error != null && error.length > 0 ? error[0] : null;
                // A Throwable keeps its cause, a DataBean failure carries the server's msg text,
                // and anything else gets a fixed message.
                if (first instanceof Throwable) {
                    callback.failure(new ApiException((Throwable) first));
                } else if (first instanceof DataBean) {
                    callback.failure(new ApiException(((DataBean) first).msg));
                } else {
                    callback.failure(new ApiException("request failed"));
                }
            }
        });
    }
}
