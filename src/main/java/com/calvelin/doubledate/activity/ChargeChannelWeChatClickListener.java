/*
 * Selects the "wx" entry in ChargeChooseChannelActivity's channel selector when its row is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeChannelWeChatClickListener implements View.OnClickListener {
    final ChargeChooseChannelActivity activity;

    ChargeChannelWeChatClickListener(ChargeChooseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.channelSelector.setChecked("wx", true);
    }
}
