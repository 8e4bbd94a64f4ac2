/*
 * Dialog listener that acts only on the neutral button: it closes the dialog, opens
 * AddContactActivity and finishes the profile screen, while confirm and dismiss do nothing.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

class AddContactDialogCallback implements DialogActionListener {
    final PersonalProfileActivity activity;
    final DDAlertDialog dialog;

    AddContactDialogCallback(PersonalProfileActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onNeutral() {
        dialog.dismiss();
        Intent intent = new Intent(activity, AddContactActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity takes the profile off the back stack, so going back from
        // AddContactActivity does not return here.
        activity.finish();
    }
}
