/*
 * Button handler for the splash update dialog. onConfirm clears jumpRequested and dismisses, so
 * for code 1 UpdateDismissListener then opens the update instead of continuing. onNeutral opens
 * the update directly before dismissing. Each method dismisses only while the dialog is showing
 * and the activity is not finishing.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;

class UpdateDialogListener implements DialogActionListener {
    final UpdateCheckReceiver receiver;

    final DDAlertDialog dialog;

    /**
     * The context is cast to SplashActivity in every method, so it must be one.
     */
    final Context context;

    /**
     * @param updateCheckReceiver UpdateCheckReceiver
     * @param ddAlertDialog       DDAlertDialog
     * @param context             Context
     */
    UpdateDialogListener(UpdateCheckReceiver updateCheckReceiver,
                         DDAlertDialog ddAlertDialog,
                         Context context) {
        this.receiver = updateCheckReceiver;
        dialog = ddAlertDialog;
        this.context = context;
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !((SplashActivity) context).isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        //可以选择升级的情况下，直接跳转
        //其他情况下的话，取消启动
        receiver.activity.jumpRequested = false;

        if (dialog.isShowing()
                && !((SplashActivity) context).isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
        receiver.activity.openUpdateApp();
        if (dialog.isShowing() && !((SplashActivity) context).isFinishing()) {
            dialog.dismiss();
        }
    }
}
