/*
 * Click handler for one home banner page that sends an analytics event and then opens the banner's
 * target.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.webview.WebViewActivity;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;

    final String link;

    final String title;

    final String detail;

    final String url;

    BannerClickListener(final BannerPagerAdapter adapter, final String link, final String url, final String title, final String detail) {
        this.adapter = adapter;
        this.link = link;
        this.url = url;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        new UmengEventV2("activity_banner_click").send();

        // A non-empty link takes priority and url, title and detail are then ignored. Otherwise
        // the web view starts only when all three are non-empty; if any is empty, the click only
        // sends the event.
        if (!TextUtils.isEmpty(link)) {
            AppUtils.openUri(adapter.fragment.getActivity(), Uri.parse(link));
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail)) {
            WebViewActivity.start(adapter.fragment.getActivity(), url, title, detail);
        }
    }
}
