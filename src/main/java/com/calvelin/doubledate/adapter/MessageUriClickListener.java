/*
 * Click handler for a system message row. It parses the message's link and opens it through
 * AppUtils with the chat adapter's context.
 */
package com.calvelin.doubledate.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

/**
 * Opens the link a system message carries (the liked or commented item).
 */
class MessageUriClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;
    final String uri;

    MessageUriClickListener(ChatMsgAdapter adapter, String uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // A message without a link leaves the tap with no effect.
        if (!TextUtils.isEmpty(uri)) {
            AppUtils.openUri(adapter.context, Uri.parse(uri));
        }
    }
}
