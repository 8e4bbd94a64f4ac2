/*
 * Drives the dialog in DoubleSpaceActivity that sends the user to add a partner. Both neutral and
 * confirm close the dialog and open AddContactActivity; dismissDialog only closes it.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

/**
 * "去添加搭档": an invite needs a partner, so the user is sent to add one.
 */
class AddProfileListener implements DialogActionListener {

    final DoubleSpaceActivity activity;
    final DDAlertDialog dialog;

    AddProfileListener(DoubleSpaceActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {
        onConfirm();
    }

    @Override
    public void onConfirm() {
        // Closed first, so the dialog is not left showing when the user comes back from
        // AddContactActivity.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, AddContactActivity.class));
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
