/*
 * Closes MainActivity's conflictDialog on the neutral button and clears the reference; confirm and
 * dismissDialog do nothing.
 */
package com.calvelin.doubledate.activity;

class ProgressDismissListener implements DialogActionListener {
    final MainActivity activity;

    ProgressDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNeutral() {
        // conflictDialog must be non-null on entry, because isShowing is called before the reset
        // below.
        if (activity.conflictDialog.isShowing() && !activity.isFinishing()) {
            activity.conflictDialog.dismiss();
        }
        activity.conflictDialog = null;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void dismissDialog() {

    }
}
