/*
 * Takes a loaded HomeActivity and hands its relation to the owning DoubleView; a null result and a
 * failed load are ignored, leaving the view unchanged.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;

class HomeActivityCallback implements DataCallback<HomeActivity> {

    final DoubleView owner;

    HomeActivityCallback(DoubleView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HomeActivity homeActivity) {
        if (homeActivity != null) {
            owner.setData(homeActivity.relation());
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
