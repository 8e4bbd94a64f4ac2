/*
 * Dialog listener that acts only on the neutral button, closing the dialog and starting
 * CreateActivityActivity; confirm and dismiss do nothing.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class CreateActivityDialogCallback implements DialogActionListener {
    final PersonalProfileActivity activity;
    final DDAlertDialog dialog;

    CreateActivityDialogCallback(PersonalProfileActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onNeutral() {
        dialog.dismiss();
        Intent intent = new Intent(activity, CreateActivityActivity.class);
        // Unlike AddContactDialogCallback, the profile screen is not finished, so back returns
        // here.
        activity.startActivity(intent);
    }
}
