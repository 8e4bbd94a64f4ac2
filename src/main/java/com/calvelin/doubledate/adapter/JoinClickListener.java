/*
 * A tap opens the join list screen for the card's activity, which is identified only by its id.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.JoinListActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class JoinClickListener implements View.OnClickListener {

    final HomeActivity activity;
    final ChannelDataAdapter adapter;

    JoinClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinListActivity.start(adapter.activity, activity.id);
    }
}
