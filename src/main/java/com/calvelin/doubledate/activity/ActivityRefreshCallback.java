/*
 * Callback for reloading the detail after chat preparation. It replaces the stored record and
 * redraws the page.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Reload after returning from chat preparation, so the join state on the page is current.
 */
class ActivityRefreshCallback implements Callback<HomeActivity> {

    final ActivityInfoActivity activity;

    ActivityRefreshCallback(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(HomeActivity result, Response response) {
        // A null result or a closing screen leaves the page as it is.
        if (result == null || activity.isFinishing()) {
            return;
        }
        // Unlike the first load, the two users are not fetched again; user1 and user2 keep their
        // earlier values.
        activity.activityData = result;
        activity.refreshAll();
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
