/*
 * UI-thread task that closes the logout progress dialog and shows the home tab. The fragment's
 * host activity must be a MainActivity.
 */
package com.calvelin.doubledate.activity;

class ProgressDismissRunnable implements Runnable {
    final ProgressSuccessCallback parent;

    ProgressDismissRunnable(ProgressSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        ((MainActivity) parent.fragment.getActivity()).showHomeTab();
    }
}
