/*
 * Dialog listener for InfoVerifyActivity. onConfirm opens SettingsChangeBasicInfoActivity and then
 * closes the dialog, dismissDialog only closes it, and onNeutral does nothing.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class InfoVerifySettingsCallback implements DialogActionListener {
    final InfoVerifyActivity activity;
    final DDAlertDialog dialog;

    InfoVerifySettingsCallback(InfoVerifyActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        Intent localIntent = new Intent(activity, SettingsChangeBasicInfoActivity.class);
        this.activity.startActivity(localIntent);
        this.dialog.dismiss();
    }

    @Override
    public void onNeutral() {
    }
}
