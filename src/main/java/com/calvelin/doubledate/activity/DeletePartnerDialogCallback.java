/*
 * Confirmation listener for deleting a partner. Dismiss just closes the dialog, and neutral does
 * nothing. Confirm closes the dialog and calls unbindPhone with CacheUtils.getDoubleId of the
 * viewed user, handing the result to DeletePartnerCallback.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class DeletePartnerDialogCallback implements DialogActionListener {
    final MoreOptionsClickListener parent;
    final DDAlertDialog dialog;

    DeletePartnerDialogCallback(MoreOptionsClickListener parent, DDAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        ApiRequestManager.unbindPhone(CacheUtils.getDoubleId(parent.activity.userId), new DeletePartnerCallback(this));
    }

    @Override
    public void onNeutral() {
    }
}
