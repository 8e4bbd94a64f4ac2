/*
 * Listener for a MainActivity alert dialog: confirm only closes it, while dismissDialog closes it
 * and opens SettingActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class LogoutDialogListener implements DialogActionListener {
    final MainActivity activity;
    final DDAlertDialog dialog;

    LogoutDialogListener(MainActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {

    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
        // Started from the activity context, so no new-task flag is needed.
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
