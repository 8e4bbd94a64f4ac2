/*
 * Listener for a prompt that leads to the basic-info settings. Confirm opens
 * SettingsChangeBasicInfoActivity, not for a result as EditBasicInfoClickListener does, and then,
 * like dismiss, closes the dialog only while it is showing and the activity is not finishing.
 * Neutral is empty.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class SettingsDialogCallback implements DialogActionListener {
    final PersonalProfileActivity activity;
    final DDAlertDialog dialog;

    SettingsDialogCallback(PersonalProfileActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, SettingsChangeBasicInfoActivity.class);
        activity.startActivity(intent);
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
