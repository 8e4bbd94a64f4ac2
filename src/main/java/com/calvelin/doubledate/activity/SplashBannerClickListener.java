/*
 * Built with the splash screen and the banner it shows. removeCallbacks matches by identity, so
 * jumpRunnable must be the same object the splash screen posted to the shared main handler for the
 * cancel to work.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.utils.MainHandler;

/**
 * Banner tap handler: it cancels the timed jump and starts main with an ACTION_VIEW intent for the
 * banner URI.
 */
class SplashBannerClickListener implements View.OnClickListener {
    final SplashActivity activity;

    final BannerBean banner;

    /**
     * @param splashActivity SplashActivity
     * @param bannerBean     BannerBean
     */
    SplashBannerClickListener(SplashActivity splashActivity, BannerBean bannerBean) {
        activity = splashActivity;
        banner = bannerBean;
    }

    @Override
    public void onClick(View view) {
        // The pending jump is cancelled first so that only this navigation happens.
        MainHandler.getHandler().removeCallbacks(activity.jumpRunnable);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The banner's uri string is parsed as given and becomes the intent data; startMain
        // decides how that intent is used.
        intent.setData(Uri.parse(banner.uri));
        activity.startMain(intent);
    }
}
