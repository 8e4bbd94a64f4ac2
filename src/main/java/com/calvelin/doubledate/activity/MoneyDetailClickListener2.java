package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the money detail list screen.
 */
class MoneyDetailClickListener2 implements View.OnClickListener {
    final MyWalletActivity activity;

    MoneyDetailClickListener2(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoneyDetailActivity.class);
        activity.startActivity(intent);
    }
}
