/*
 * On click, opens one fixed link through AppUtils.openUri. Unlike the link listener, it takes no
 * url from its caller.
 */
package com.calvelin.doubledate.adapter;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

class SystemMsgWebClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;

    SystemMsgWebClickListener(SystemMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("doubledate://api.sample.example/webview?url=http://www.sample.example");
        AppUtils.openUri(adapter.activity, uri);
    }
}
