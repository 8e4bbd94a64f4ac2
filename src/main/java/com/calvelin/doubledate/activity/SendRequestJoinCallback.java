/*
 * Handles the join request started from SendRequestConfirmListener and reaches the activity and
 * progress dialog through that listener. Both outcomes dismiss the dialog first. On failure, an
 * error code in a DataBean passed as the first argument chooses the message.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Result handler for the join request; on success it returns RESULT_OK and leaves the screen.
 */
class SendRequestJoinCallback implements ResultCallback {

    final SendRequestConfirmListener task;

    SendRequestJoinCallback(SendRequestConfirmListener task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        task.progressDialog.dismiss();
        // The result is set before onBackPressed, so the caller receives RESULT_OK when this
        // screen closes.
        task.activity.setResult(Activity.RESULT_OK);
        task.activity.onBackPressed();
    }

    @Override
    public void onFailure(Object... args) {
        task.progressDialog.dismiss();
        // Missing args, a null first argument or one that is not a DataBean all fall through to
        // the network-error toast below.
        if (args != null && args.length > 0) {
            Object obj = args[0];
            if (obj != null && obj instanceof DataBean) {
                DataBean result = (DataBean) obj;
                int code = result.code;
                // 431 means the partner already joined this activity and 432 means the partner
                // created it; any other failure gets the network-error toast.
                if (code == 431) {
                    ToastUtils
                            .showToast(task.activity, "你的玩伴已经参加过这个活动啦!换个玩伴试试吧~", Toast.LENGTH_SHORT, 1);
                    return;
                } else if (code == 432) {
                    ToastUtils
                            .showToast(task.activity, "你的玩伴是活动的创建者!换个玩伴试试吧~", Toast.LENGTH_SHORT, 1);
                    return;
                }
            }
        }
        ToastUtils
                .showToast(task.activity, "报名失败!请检查网络...", Toast.LENGTH_SHORT, 1);
    }
}
