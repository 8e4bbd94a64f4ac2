/*
 * Closes SchoolVerifyActivity's progress dialog when run on the UI thread.
 */
package com.calvelin.doubledate.activity;

/**
 * Runs on the UI thread: closes the upload progress dialog.
 */
class DismissProgressRunnable implements Runnable {

    final SchoolVerifyActivity activity;

    DismissProgressRunnable(SchoolVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only a dialog that exists and is showing, on a page that is not finishing, is dismissed,
        // so a late run after closing does nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
