/*
 * Handles the banner load result. On success it shows the banners and starts their auto-scroll; on
 * failure nothing changes.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Shows the banners once they are loaded (the view reads them from BannerRepository.banners);
 * a failed load leaves the header as it is.
 */
class BannerLoadCallback implements ResultCallback<ArrayList<BannerBean>> {
    final DoubleTimeLineView owner;

    BannerLoadCallback(DoubleTimeLineView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayList<BannerBean> result) {
        // The banners are put in place before the turning starts.
        owner.showBanners();
        owner.startAutoScroll();
    }

    @Override
    public void onFailure(Object... error) {
    }
}
