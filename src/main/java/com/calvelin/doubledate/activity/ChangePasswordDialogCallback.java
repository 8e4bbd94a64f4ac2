/*
 * Listener for the change-password confirmation dialog. On confirm it sends the status update for
 * the fragment's phone, and ChangePasswordRequestCallback handles the reply through this object's
 * fragment and dialog fields.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

class ChangePasswordDialogCallback implements DialogActionListener {
    final ChangePasswordFragment fragment;
    final DDAlertDialog dialog;

    ChangePasswordDialogCallback(ChangePasswordFragment fragment, DDAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        // Does not dismiss when the dialog is hidden or the host activity is finishing.
        if (dialog.isShowing() && !fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() { }

    @Override
    public void onConfirm() {
        // Double taps are filtered, so a quick second tap sends no second request.
        if (!ClickThrottle.isDoubleClick()) {
            ApiRequestManager.updateStatusByType(fragment.phone, 2, new ChangePasswordRequestCallback(this));
        }
    }
}
