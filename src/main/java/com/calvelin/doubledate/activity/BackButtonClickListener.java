/*
 * Back-button click handler for AddStringActivity that calls onBackPressed, so it acts like the
 * system back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final AddStringActivity activity;

    BackButtonClickListener(AddStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
