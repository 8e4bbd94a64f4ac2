/*
 * Sends a tap to the host screen's publish method, so the fragment must be attached to a
 * FindChannelActivity or the cast fails.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChannelRefreshClickListener implements View.OnClickListener {
    final FindChannelFragment fragment;

    ChannelRefreshClickListener(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((FindChannelActivity) fragment.getActivity()).publish();
    }
}
