/*
 * Handles a tap on the activity entry of FindFragment. It saves the fragment's latest activity
 * count key to preferences, then opens FindChannelActivity for the fragment's selected channel
 * with request code 1.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.config.AppPreferences;

class FindActivityEntryClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindActivityEntryClickListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // FindDataCallback sets this only for a positive activity count, so before that no key is
        // saved.
        if (this.fragment.activityCountValue != null) {
            AppPreferences.getInstance(this.fragment.getContext()).put("find_activity_count", this.fragment.activityCountValue);
        }
        if (this.fragment.selectedChannel != null) {
            FindChannelActivity.startForResult(this.fragment, this.fragment.selectedChannel.id, this.fragment.selectedChannel.title, "activity", 1);
        }
    }
}
