/*
 * Positive-button handler of the low-balance prompt that opens ChargeActivity. parent.parent reads
 * InsufficientBalanceHandler's static owner, so it uses the PokeCallback bound most recently.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeClickListener implements DialogInterface.OnClickListener {
    final InsufficientBalanceHandler parent;

    RechargeClickListener(InsufficientBalanceHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.parent.activity, ChargeActivity.class);
        parent.parent.activity.startActivity(intent);
    }
}
