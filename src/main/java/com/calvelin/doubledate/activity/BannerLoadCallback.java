/*
 * Builds the channel tabs after the banner request finishes. On failure it still calls setupTabs,
 * passing null, so the tabs are built without banner data and setupTabs must accept null.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.manager.ResultCallback;

class BannerLoadCallback implements ResultCallback<PhotoChannelBanner> {
    final FindChannelActivity activity;

    BannerLoadCallback(FindChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PhotoChannelBanner photoChannelBanner) {
        activity.setupTabs(photoChannelBanner);
    }

    @Override
    public void onFailure(Object... objects) {
        activity.setupTabs(null);
    }
}
