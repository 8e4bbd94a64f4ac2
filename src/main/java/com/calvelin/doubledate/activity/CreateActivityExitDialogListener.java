/*
 * Handles the leave-confirmation DDAlertDialog on the create-activity screen. Confirming closes
 * the dialog if it is showing and the screen isn't finishing, then finishes the screen. Dismissal
 * only closes the dialog.
 */
package com.calvelin.doubledate.activity;

class CreateActivityExitDialogListener implements DialogActionListener {
    final CreateActivityActivity activity;
    final DDAlertDialog dialog;

    CreateActivityExitDialogListener(CreateActivityActivity activity, DDAlertDialog dialog) {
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
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void onNeutral() {

    }
}
