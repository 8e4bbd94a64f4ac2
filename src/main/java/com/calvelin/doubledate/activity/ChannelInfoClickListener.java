/*
 * Opens the channel's info page in a web view using the fragment's banner URL and share texts, so
 * the banner must already be loaded when the button is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class ChannelInfoClickListener implements View.OnClickListener {
    final FindChannelFragment fragment;

    ChannelInfoClickListener(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.start(fragment.getActivity(), fragment.banner.infoUrl,
                fragment.banner.shareTitle,
                fragment.banner.shareContent);
    }
}
