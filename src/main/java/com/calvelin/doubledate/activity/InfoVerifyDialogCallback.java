/*
 * Dialog listener whose neutral action opens SettingsChangeBasicInfoActivity from
 * InfoVerifyActivity. It does not close any dialog itself, and dismissDialog and onConfirm are
 * no-ops.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class InfoVerifyDialogCallback implements DialogActionListener {
    final InfoVerifyActivity activity;

    InfoVerifyDialogCallback(InfoVerifyActivity paramInfoVerifyActivity) {
        activity = paramInfoVerifyActivity;
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onNeutral() {
        Intent localIntent = new Intent(activity, SettingsChangeBasicInfoActivity.class);
        activity.startActivity(localIntent);
    }
}
