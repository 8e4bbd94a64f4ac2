/*
 * On tap, calls MyWalletActivity.openCharge. The listener does no refresh of its own.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class WalletRefreshClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletRefreshClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCharge();
    }
}
