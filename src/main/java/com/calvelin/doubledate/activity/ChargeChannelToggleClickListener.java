/*
 * Flips useAmountCheck when its row is tapped, so the whole row acts as that checkbox.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeChannelToggleClickListener implements View.OnClickListener {
    final ChargeChooseChannelActivity activity;

    ChargeChannelToggleClickListener(ChargeChooseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.useAmountCheck.toggle();
    }
}
