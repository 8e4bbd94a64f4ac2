/*
 * Click handler that calls submitVerify on InfoVerifyActivity for each tap, with no filtering of
 * repeated clicks.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class InfoVerifyRetryListener implements View.OnClickListener {
    final InfoVerifyActivity activity;

    InfoVerifyRetryListener(InfoVerifyActivity paramInfoVerifyActivity) {
        activity = paramInfoVerifyActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.submitVerify();
    }
}
