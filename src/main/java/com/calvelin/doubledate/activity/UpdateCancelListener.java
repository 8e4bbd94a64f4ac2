package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

/**
 * Back or an outside touch leaves the launch to the dismiss listener for an optional update while
 * jumpRequested is still true. Otherwise the activity is finished.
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
        // For an optional update the dismiss listener that follows continues the launch.
        if (updateCode != 1 || !receiver.activity.jumpRequested) {
            //必选择升级，直接关闭activity
            receiver.activity.finish();
        }
    }
}
