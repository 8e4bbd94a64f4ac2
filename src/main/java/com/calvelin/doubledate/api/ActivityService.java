/*
 * Wraps the activity fetch of ApiRequestManager for callers that use a Retrofit callback. The
 * adapter object passes the result or the failure on to that callback. The constructor is
 * package-private, so only code in this package, such as ApiClient, creates it.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.RetrofitCallbackAdapter;

import retrofit.Callback;

/**
 * Activity calls in the Retrofit callback form (activity/show).
 */
public class ActivityService {

    ActivityService() {
    }

    public void getHomeActivity(String activityId, Callback<HomeActivity> callback) {
        ApiRequestManager.fetchHomeActivity(activityId, new RetrofitCallbackAdapter<>(callback));
    }
}
