/*
 * Dialog listener for InfoVerifyActivity. Its neutral action closes the given dialog and then
 * calls finishWithResult on the activity; the other two actions do nothing.
 */
package com.calvelin.doubledate.activity;

class InfoVerifyConfirmCallback implements DialogActionListener {
    final InfoVerifyActivity activity;
    final DDAlertDialog dialog;

    InfoVerifyConfirmCallback(InfoVerifyActivity activity, DDAlertDialog dialog) {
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
        this.activity.finishWithResult();
    }
}
