/*
 * A tap parses the stored url string into a Uri and opens it through AppUtils with the chat
 * adapter's context.
 */
package com.calvelin.doubledate.adapter;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

class LinkClickListener implements View.OnClickListener {

    final String url;
    final ChatMessageAdapter adapter;

    LinkClickListener(ChatMessageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUri(adapter.context, Uri.parse(url));
    }
}
