/*
 * Handles the leave-confirmation DDAlertDialog on the location step of activity creation.
 * Confirming closes the dialog if it is still showing and then finishes the screen without setting
 * a result. Dismissal only closes the dialog.
 */
package com.calvelin.doubledate.activity;

class CreateActivityLocationExitDialogListener implements DialogActionListener {
    final CreateActivityLocationActivity activity;
    final DDAlertDialog dialog;

    CreateActivityLocationExitDialogListener(CreateActivityLocationActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {

    }

    @Override
    public void onConfirm() {

        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
