/*
 * Forwards the banner request's outcome to FindPhotoActivity.setupTabs. A failed request passes
 * null, so the activity still builds its tabs.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PhotoChannelBanner;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * The photo channel's tabs are always set up: with the banner (and a hot tab) on success, with
 * the latest tab only on failure.
 */
class PhotoBannerLoadCallback implements ResultCallback<PhotoChannelBanner> {

    final FindPhotoActivity activity;

    PhotoBannerLoadCallback(FindPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PhotoChannelBanner banner) {
        // A finishing activity gets no tab setup, so a response that arrives after the screen
        // closes changes nothing.
        if (!activity.isFinishing()) {
            activity.setupTabs(banner);
        }
    }

    @Override
    public void onFailure(Object... error) {
        if (!activity.isFinishing()) {
            activity.setupTabs(null);
        }
    }
}
