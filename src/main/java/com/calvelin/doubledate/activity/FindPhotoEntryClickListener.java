/*
 * Handles a tap on the photo entry of FindFragment. It saves the photo count key from
 * FindDataCallback if one was set, then opens FindHotChannelListActivity with request code 4 and
 * the channels that FindChannelsLoadCallback kept.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.config.AppPreferences;

class FindPhotoEntryClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindPhotoEntryClickListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.fragment.photoCountValue != null) {
            AppPreferences.getInstance(this.fragment.getContext()).put("find_photo_count", this.fragment.photoCountValue);
        }
        // Nothing opens until the channel list has loaded.
        if (this.fragment.photoChannels != null) {
            FindHotChannelListActivity.start(this.fragment, this.fragment.photoChannels, 4);
        }
    }
}
