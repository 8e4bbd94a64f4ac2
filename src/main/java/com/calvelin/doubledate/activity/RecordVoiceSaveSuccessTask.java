/*
 * Dismisses the recording's progress dialog, if there is one, and shows a "saved" toast with
 * success type 2.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

class RecordVoiceSaveSuccessTask implements Runnable {
    final RecordVoiceActivity activity;

    RecordVoiceSaveSuccessTask(RecordVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DDLog.debug("rowan", "上传成功");
        if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }

        ToastUtils.showToast(this.activity, "保存成功", Toast.LENGTH_SHORT, 2);
    }
}
