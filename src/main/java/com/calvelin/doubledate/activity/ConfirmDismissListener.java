/*
 * Closes MainActivity's removedDialog when its neutral button fires; confirm and dismissDialog do
 * nothing.
 */
package com.calvelin.doubledate.activity;

class ConfirmDismissListener implements DialogActionListener {
    final MainActivity activity;

    ConfirmDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeutral() {
        // dismiss is skipped while the activity is finishing.
        if (activity.removedDialog.isShowing() && !activity.isFinishing()) {
            activity.removedDialog.dismiss();
        }
        // Cleared on every neutral press, whether or not the dialog was showing.
        activity.removedDialog = null;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void dismissDialog() {

    }
}
