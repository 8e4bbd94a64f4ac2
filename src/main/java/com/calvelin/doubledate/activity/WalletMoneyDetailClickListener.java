/*
 * Click handler on the wallet screen that starts MoneyDetailActivity with a plain intent carrying
 * no extras.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the money detail list screen.
 */
class WalletMoneyDetailClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletMoneyDetailClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoneyDetailActivity.class);
        activity.startActivity(intent);
    }
}
