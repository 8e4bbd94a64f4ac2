/*
 * Click handler for a verification-failure message; it runs with the chat adapter's context.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.activity.SchoolVerifyActivity;
import com.calvelin.doubledate.utils.AppUtils;

/**
 * A failed verification message: opens its link, or else the verification screen to try again.
 */
class VerifyFailClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;
    final String uri;

    VerifyFailClickListener(ChatMsgAdapter adapter, String uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // A message with a link opens that link. A null or empty link falls back to the
        // verification activity, started with an explicit intent so the user can submit again.
        if (!TextUtils.isEmpty(uri)) {
            AppUtils.openUri(adapter.context, Uri.parse(uri));
        } else {
            adapter.context.startActivity(new Intent(adapter.context, SchoolVerifyActivity.class));
        }
    }
}
