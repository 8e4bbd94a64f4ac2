/*
 * Dismiss listener for the update dialog. For the optional code 1, it continues the launch through
 * checkLoginAndNavigate while jumpRequested is still true and opens the update otherwise. For any
 * other code, it finishes the activity.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final UpdateCheckReceiver receiver;

    final int updateCode;

    /**
     * @param updateCheckReceiver UpdateCheckReceiver
     * @param code                int
     */
    UpdateDismissListener(UpdateCheckReceiver updateCheckReceiver, int code) {
        this.receiver = updateCheckReceiver;
        updateCode = code;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Example: with code 1 and onConfirm having cleared jumpRequested, dismissing opens the
        // update instead of navigating.
        if (updateCode == 1) {
            //可选择的情况下，如果还要继续启动，需要再继续启动
            //否则直接进行应用升级
            if (receiver.activity.jumpRequested) {
                receiver.activity.checkLoginAndNavigate();
            } else {
                receiver.activity.openUpdateApp();
            }
        } else {
            //必选择跳转的话，那么就关闭当前对象
            receiver.activity.finish();
        }
    }
}
