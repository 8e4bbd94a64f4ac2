/*
 * Opens a fixed short link in WebViewActivity from the wallet screen when tapped, passing null for
 * the two trailing arguments.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class WalletHelpClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletHelpClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.open(activity, "http://t.cn/RGBHlPE", null, null);
    }
}
