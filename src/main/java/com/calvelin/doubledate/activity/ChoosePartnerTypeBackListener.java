/*
 * Routes a tap on the bound view to ChoosePartnerTypeActivity.onBackPressed, the same path the
 * system back key takes.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChoosePartnerTypeBackListener implements View.OnClickListener {
    final ChoosePartnerTypeActivity activity;

    ChoosePartnerTypeBackListener(ChoosePartnerTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
