/*
 * Dismisses the recording's progress dialog, if there is one, and shows a "save failed" toast with
 * failure type 1.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

class RecordVoiceSaveFailureTask implements Runnable {
    final RecordVoiceActivity activity;

    RecordVoiceSaveFailureTask(RecordVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DDLog.debug("rowan", "上传失败");
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }

        ToastUtils.showToast(this.activity, "保存失败", Toast.LENGTH_SHORT, 1);
    }
}
