package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

/**
 * Back or an outside touch continues the launch only for an optional update while jumpRequested is
 * still true. Otherwise the activity is finished.
 */
class UpdateCancelListener implements DialogInterface.OnCancelListener {
    final UpdateCheckReceiver receiver;

    final int updateCode;

    /**
     * @param updateCheckReceiver UpdateCheckReceiver
     * @param code                int
     */
    UpdateCancelListener(UpdateCheckReceiver updateCheckReceiver, int code) {
        this.receiver = updateCheckReceiver;
        updateCode = code;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (updateCode == 1 && receiver.activity.jumpRequested) {
            //继续启动应用
            receiver.activity.checkLoginAndNavigate();
        } else {
            //必选择升级，直接关闭activity
            receiver.activity.finish();
        }
    }
}
