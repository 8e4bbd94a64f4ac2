/*
 * Selects the "alipay" entry in ChargeActivity's payment selector when its row is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeAlipayClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeAlipayClickListener(ChargeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.paymentSelector.setChecked("alipay", true);
    }
}
