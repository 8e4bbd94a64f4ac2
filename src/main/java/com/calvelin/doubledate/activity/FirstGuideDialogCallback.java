/*
 * Listener for the one-time guide dialog that SingleAgreeClickListener shows. Only the neutral
 * action does anything: it closes the dialog given at construction.
 */
package com.calvelin.doubledate.activity;

class FirstGuideDialogCallback implements DialogActionListener {
    final SingleAgreeClickListener holder;
    final DDAlertDialog dialog;

    FirstGuideDialogCallback(SingleAgreeClickListener holder, DDAlertDialog dialog) {
        this.holder = holder;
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
        this.dialog.dismiss();
    }
}
