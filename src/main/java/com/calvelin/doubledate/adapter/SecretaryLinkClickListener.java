/*
 * On tap, sends an analytics event first, then parses the stored url into a Uri and hands it to
 * AppUtils.openUri with the adapter's context. Because of this order, the click is counted even if
 * opening throws.
 */
package com.calvelin.doubledate.adapter;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.AppUtils;

/**
 * 家庭小秘的活动链接事件
 */
class SecretaryLinkClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String url;

    SecretaryLinkClickListener(ChatMessageAdapter chatAdapter, String url) {
        this.chatAdapter = chatAdapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        UmengEventV2 event = new UmengEventV2("message_secretary_activicity_click");
        event.send();
        Uri text = Uri.parse(url);
        AppUtils.openUri(chatAdapter.context, text);
    }
}
