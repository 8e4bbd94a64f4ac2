/*
 * Opens FindChannelListActivity with every loaded channel, not just the preview, using request
 * code 0, and then hides the red point.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class HotChannelOpenClickListener implements View.OnClickListener {
    final FindHotChannelListActivity activity;

    HotChannelOpenClickListener(FindHotChannelListActivity findHotChannelListActivity) {
        this.activity = findHotChannelListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FindChannelListActivity.start(this.activity, this.activity.channels, 0);
        this.activity.redPointView.setVisibility(View.GONE);
    }
}
