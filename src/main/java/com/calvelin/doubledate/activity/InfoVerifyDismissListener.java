/*
 * When a dialog closes, finishes InfoVerifyActivity if its shouldPromptCompleteInfo flag is set at
 * that moment; otherwise the activity stays open.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class InfoVerifyDismissListener implements DialogInterface.OnDismissListener {
    final InfoVerifyActivity activity;

    InfoVerifyDismissListener(InfoVerifyActivity paramInfoVerifyActivity) {
        activity = paramInfoVerifyActivity;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        if (activity.shouldPromptCompleteInfo)
            activity.finish();
    }
}
