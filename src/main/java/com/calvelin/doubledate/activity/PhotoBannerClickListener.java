/*
 * Reads the banner from FindPhotoFragment at tap time and opens WebViewActivity with its info URL,
 * share title and share content.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

/**
 * Opens the photo channel banner's info page with its share title and content.
 */
class PhotoBannerClickListener implements View.OnClickListener {

    final FindPhotoFragment fragment;

    PhotoBannerClickListener(FindPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Taps before the banner has loaded do nothing.
        if (fragment.banner == null) {
            return;
        }
        WebViewActivity.start(fragment.getActivity(), fragment.banner.infoUrl,
                fragment.banner.shareTitle,
                fragment.banner.shareContent);
    }
}
