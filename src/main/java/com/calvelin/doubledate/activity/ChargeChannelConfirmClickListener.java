/*
 * On confirm, passes the selected channel key and the activity's payAmount to setResultAndFinish
 * on ChargeChooseChannelActivity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChargeChannelConfirmClickListener implements View.OnClickListener {
    final ChargeChooseChannelActivity activity;

    ChargeChannelConfirmClickListener(ChargeChooseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResultAndFinish(activity.channelSelector.getSelection(), activity.payAmount);
    }
}
