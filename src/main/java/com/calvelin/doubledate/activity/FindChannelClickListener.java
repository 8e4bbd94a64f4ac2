/*
 * Handles a tap on a row built by FindChannelAdapter. It logs an analytics event with the channel
 * title. It saves the total the row was bound with under the channel's key, so the next bind finds
 * no new items, and hides the badge at once. It then opens a web page or the channel screen,
 * depending on the bean's type.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.webview.WebViewActivity;

class FindChannelClickListener implements View.OnClickListener {
    final FindChannelAdapter adapter;
    final PhotoChannelBean bean;
    final String channelKey;
    final int count;
    final FindChannelViewHolder holder;

    FindChannelClickListener(FindChannelAdapter findChannelAdapter, PhotoChannelBean photoChannelBean, String str, int i, FindChannelViewHolder findChannelViewHolder) {
        this.adapter = findChannelAdapter;
        this.bean = photoChannelBean;
        this.channelKey = str;
        this.count = i;
        this.holder = findChannelViewHolder;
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
