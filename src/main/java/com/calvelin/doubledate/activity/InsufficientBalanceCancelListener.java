/*
 * Negative-button handler of the low-balance prompt built by InsufficientBalanceHandler; pressing
 * it just dismisses the dialog.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class InsufficientBalanceCancelListener implements DialogInterface.OnClickListener {
    final InsufficientBalanceHandler parent;

    InsufficientBalanceCancelListener(InsufficientBalanceHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
