/*
 * Handles a single-join holder's agree dialog. dismissDialog programmatically clicks the holder's
 * reply button, onConfirm only closes the dialog, and onNeutral does nothing.
 */
package com.calvelin.doubledate.activity;

class AgreeDialogCallback implements DialogActionListener {
    final SingleNormalHolder holder;

    AgreeDialogCallback(SingleNormalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void dismissDialog() {
        this.holder.replyButton.performClick();
    }

    @Override
    public void onConfirm() {
        this.holder.agreeDialog.dismiss();
    }

    @Override
    public void onNeutral() {
    }
}
