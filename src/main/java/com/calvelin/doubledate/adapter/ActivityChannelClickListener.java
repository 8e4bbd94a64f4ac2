/*
 * Click handler in the channel data list. It opens FindChannelActivity from the adapter's activity
 * for the channel of the clicked HomeActivity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.AppUtils;

/**
 * Opens the channel that an activity belongs to.
 */
class ActivityChannelClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    /**
     * The item captured when the row was bound; its channelId is read on every click.
     */
    final HomeActivity activity;

    ActivityChannelClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is looked up from channelId each time, and no extra argument is passed, so the
        // last one is null.
        FindChannelActivity.start(adapter.activity, activity.channelId, AppUtils.findPhotoChannelTitle(activity.channelId), null);
    }

}
