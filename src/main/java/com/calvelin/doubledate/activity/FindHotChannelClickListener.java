/*
 * Handles a tap on a preview row built by FindHotChannelAdapter. It logs an analytics event with
 * the channel title. It saves the bound total under the channel's key, so the next bind finds no
 * new items, and hides the badge at once. It then opens a web page or the channel screen,
 * depending on the bean's type.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.webview.WebViewActivity;

class FindHotChannelClickListener implements View.OnClickListener {
    final FindHotChannelAdapter adapter;
    final PhotoChannelBean bean;
    final String channelKey;
    final int count;
    final FindHotChannelViewHolder holder;

    FindHotChannelClickListener(FindHotChannelAdapter findHotChannelAdapter, PhotoChannelBean photoChannelBean, String str, int i, FindHotChannelViewHolder findHotChannelViewHolder) {
        this.adapter = findHotChannelAdapter;
        this.bean = photoChannelBean;
        this.channelKey = str;
        this.count = i;
        this.holder = findHotChannelViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new UmengEventV2("dicovery_channer_click").addParam("channer_theme", this.bean.title).send();
        AppPreferences.getInstance(this.adapter.activity).put(this.channelKey, this.count);
        this.holder.arrowView.setVisibility(View.VISIBLE);
        this.holder.newCountView.setVisibility(View.GONE);
        // Only the type "url" opens the bean's url in WebViewActivity; every other type opens
        // FindChannelActivity in photo mode.
        if ("url".equals(this.bean.type)) {
            WebViewActivity.start(this.adapter.activity, this.bean.url, null, null);
        } else {
            FindChannelActivity.start(this.adapter.activity, this.bean.id, this.bean.title, "photo");
        }
    }
}
