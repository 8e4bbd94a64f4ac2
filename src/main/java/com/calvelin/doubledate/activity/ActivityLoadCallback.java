/*
 * Callback for the first load of an activity's detail. It stores the record, fills the page at
 * once, and then asks the user cache for both users, filling the page again as each one arrives.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * First load of the activity detail: keeps the record, fills the page and loads its two users.
 */
class ActivityLoadCallback implements Callback<HomeActivity> {

    final ActivityInfoActivity activity;

    ActivityLoadCallback(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(HomeActivity result, Response response) {
        // A null result or a closing screen leaves the page untouched.
        if (result == null || activity.isFinishing()) {
            return;
        }
        activity.activityData = result;
        // The page is filled before the users arrive, so the double section is first drawn with
        // whatever user1 and user2 held before.
        activity.refreshAll();
        // The double section needs both users; each load fills the page again.
        CacheManager.getInstance().getUserCache().get(result.userId1, new DataCallback<User>() {
            @Override
            public void onSuccess(User user) {
                activity.user1 = user;
                activity.refreshAll();
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        CacheManager.getInstance().getUserCache().get(result.userId2, new DataCallback<User>() {
            @Override
            public void onSuccess(User user) {
                activity.user2 = user;
                activity.refreshAll();
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
