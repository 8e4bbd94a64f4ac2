/*
 * Opens the fixed earn-money page from MyWalletActivity in WebViewActivity when tapped, passing
 * null for the two trailing arguments.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class EarnMoneyClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    EarnMoneyClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.open(activity, "http://www.pairapp.example/client/earn_money", null, null);
    }
}
