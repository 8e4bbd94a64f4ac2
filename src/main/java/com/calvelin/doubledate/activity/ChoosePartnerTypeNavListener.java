/*
 * Sends taps on the navigation control to ChoosePartnerTypeActivity.onBackPressed, the same path
 * the system back key takes.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChoosePartnerTypeNavListener implements View.OnClickListener {
    final ChoosePartnerTypeActivity activity;

    ChoosePartnerTypeNavListener(ChoosePartnerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
