/*
 * Selects the "alipay" entry in ChargeChooseChannelActivity's channel selector when its row is
 * tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeChannelAlipayClickListener implements View.OnClickListener {
    final ChargeChooseChannelActivity activity;

    ChargeChannelAlipayClickListener(ChargeChooseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.channelSelector.setChecked("alipay", true);
    }
}
