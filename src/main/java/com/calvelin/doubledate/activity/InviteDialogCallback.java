/*
 * Listener for the invite prompt: confirm calls showInviteDialog, and then, like dismiss, closes
 * this dialog only while it is showing and the activity is not finishing. Neutral is empty.
 */
package com.calvelin.doubledate.activity;

class InviteDialogCallback implements DialogActionListener {
    final ProfileInviteClickListener parent;
    final DDAlertDialog dialog;

    InviteDialogCallback(ProfileInviteClickListener parent, DDAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !parent.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        parent.activity.showInviteDialog();
        if (dialog.isShowing() && !parent.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
