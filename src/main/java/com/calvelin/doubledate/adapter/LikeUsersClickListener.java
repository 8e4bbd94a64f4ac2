/*
 * Tapping opens the like-users screen for this activity, identified by the type string "activity"
 * and the activity id, with the adapter's host activity as context.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.LikeUsersActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class LikeUsersClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;

    LikeUsersClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LikeUsersActivity.startWithItem(adapter.activity, "activity", activity.id);
    }
}
