/*
 * Opens the space of the double that posted a home activity, using the activity's doubleId.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

/**
 * Opens the space of the double that posted an activity.
 */
class DoubleClickListener implements View.OnClickListener {
    final HomeLoadImageAdapter adapter;
    final HomeActivity activity;

    DoubleClickListener(HomeLoadImageAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DoubleSpaceActivity.start(adapter.context, activity.doubleId);
    }
}
