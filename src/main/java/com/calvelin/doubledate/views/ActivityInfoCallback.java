/*
 * Receives a HomeActivity from a data load and passes it to the owning ActivityInfoView; a null
 * result or a failed load is ignored, so the view keeps what it already shows.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;

class ActivityInfoCallback implements DataCallback<HomeActivity> {

    final ActivityInfoView owner;

    ActivityInfoCallback(ActivityInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HomeActivity homeActivity) {
        if (homeActivity != null) {
            owner.setData(homeActivity);
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
