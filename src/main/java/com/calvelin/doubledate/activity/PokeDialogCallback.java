/*
 * Listener for the poke hongbao prompt: confirm calls sendPokeHongbao and then, like dismiss,
 * closes the dialog only while it is showing and the activity is not finishing. Neutral does
 * nothing.
 */
package com.calvelin.doubledate.activity;

class PokeDialogCallback implements DialogActionListener {
    final PokeClick owner;
    final DDAlertDialog dialog;

    PokeDialogCallback(PokeClick owner, DDAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !owner.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        owner.activity.sendPokeHongbao();
        if (dialog.isShowing() && !owner.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
