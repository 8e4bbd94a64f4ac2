/*
 * Receives the HomeActivity loaded from the cache for the chat details screen, stores it on the
 * ChatDetailsActivity reached through the parent callback and asks that activity to redraw its
 * activity info; null results and failures change nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;

class ActivityInfoCallback implements DataCallback<HomeActivity> {

    final ChatGroupDetailsCallback parent;

    ActivityInfoCallback(ChatGroupDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(HomeActivity result) {
        if (result != null) {
            parent.chatDetailsActivity.homeActivity = result;
            parent.chatDetailsActivity.refreshActivityInfo();
        }
    }

    @Override
    public void onFailure(Exception error) {

    }
}
