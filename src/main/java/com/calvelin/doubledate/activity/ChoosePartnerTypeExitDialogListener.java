/*
 * Handles the exit-confirmation DDAlertDialog on the partner-type screen. Confirming closes the
 * dialog, sets RESULT_CANCELED and finishes, so the caller receives no choice. Dismissal only
 * closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;

class ChoosePartnerTypeExitDialogListener implements DialogActionListener {
    final ChoosePartnerTypeActivity activity;
    final DDAlertDialog dialog;

    ChoosePartnerTypeExitDialogListener(ChoosePartnerTypeActivity activity, DDAlertDialog dialog) {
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
        // The dialog is dismissed before finish(), while isFinishing() is still false, so this
        // guard lets the dismiss through.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onNeutral() {

    }
}
