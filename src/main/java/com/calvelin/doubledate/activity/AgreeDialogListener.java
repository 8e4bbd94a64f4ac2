/*
 * Reacts to the agree confirmation dialog. Confirm closes it and, unless throttled or already
 * busy, shows the progress dialog and sends the agree request for the bound join. dismissDialog
 * only closes it.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

/**
 * 同意活动的dialog监听器
 */
class AgreeDialogListener implements DialogActionListener {
    final AgreeActivityHolder holder;
    final DDAlertDialog dialog;

    AgreeDialogListener(AgreeActivityHolder holder, DDAlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {

    }

    @Override
    public void onConfirm() {
        // Closed before the throttle check, so even a throttled tap closes the dialog.
        dialog.dismiss();
        if (ClickThrottle.isDoubleClick()) return;
        // A showing progress dialog means a request is still running, so a second confirm sends
        // nothing.
        if (holder.progressDialog2.isShowing()) return;
        holder.progressDialog2.show();
        ApiRequestManager.agreeActivity(holder.join.id, new AgreeActivityCallback(this));
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
