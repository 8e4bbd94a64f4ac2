/*
 * On click, parses the stored url string and passes the resulting Uri, with the adapter's
 * activity, to AppUtils.openUri.
 */
package com.calvelin.doubledate.adapter;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

class SystemMsgLinkClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;
    final String url;

    SystemMsgLinkClickListener(SystemMsgAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(url);
        AppUtils.openUri(adapter.activity, uri);
    }
}
