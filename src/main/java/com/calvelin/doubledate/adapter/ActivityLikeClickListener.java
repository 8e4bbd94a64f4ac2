/*
 * Click listener for one activity row that, when tapped, asks the adapter to show its menu for the
 * captured position and activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityLikeClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final int position;
    final HomeActivity activity;

    ActivityLikeClickListener(ChannelDataAdapter adapter, int position, HomeActivity activity) {
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        adapter.showActivityMenu(position, activity);
    }

}
