/*
 * Click handler that, on each click, sets the "wx" entry of the held ChargeActivity's payment
 * selector to checked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeWeChatClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeWeChatClickListener(ChargeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Always passes true, so clicking again never unchecks this entry.
        activity.paymentSelector.setChecked("wx", true);
    }
}
