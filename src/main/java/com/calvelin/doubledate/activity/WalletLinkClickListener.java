/*
 * Opens a second fixed short link in WebViewActivity from the wallet screen when tapped, with null
 * for the two trailing arguments.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class WalletLinkClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletLinkClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.open(activity, "http://t.cn/RGsT1dT", null, null);
    }
}
