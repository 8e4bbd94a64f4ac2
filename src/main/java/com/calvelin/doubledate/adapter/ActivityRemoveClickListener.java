/*
 * Click listener that hands its captured activity to adapter.refresh when the view is tapped;
 * unlike the position-based callbacks, it passes only the activity object.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityRemoveClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;

    ActivityRemoveClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        adapter.refresh(activity);
    }

}
