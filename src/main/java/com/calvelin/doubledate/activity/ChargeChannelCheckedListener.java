/*
 * Recomputes the amounts on ChargeChooseChannelActivity whenever the watched button changes state,
 * whichever button it is and whatever its new state.
 */
package com.calvelin.doubledate.activity;

import android.widget.CompoundButton;

class ChargeChannelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChargeChooseChannelActivity activity;

    ChargeChannelCheckedListener(ChargeChooseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateAmounts();
    }
}
