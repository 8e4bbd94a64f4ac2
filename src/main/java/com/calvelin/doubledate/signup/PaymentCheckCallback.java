/*
 * Receives the server's confirmation of a paid reward. On success it shows a toast, closes the
 * progress dialog, opens the match screen for the sign-up's scene and finishes the host if asked;
 * a failure goes through FailureHandler.
 */
package com.calvelin.doubledate.signup;

import android.widget.Toast;

import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class PaymentCheckCallback implements ResultCallback<Object> {

    final PaymentCheckTask task;

    PaymentCheckCallback(PaymentCheckTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object rst) {
        // If the host is finishing, all of this is skipped, including closing the dialog.
        if (!task.helper.hostActivity.isFinishing()) {
            ToastUtils.showToast(task.helper.hostActivity, "\u62a5\u540d\u6210\u529f!", Toast.LENGTH_SHORT);
            task.helper.progressDialog.dismiss();
            OfficialActivityMatchActivity.start(task.helper.hostActivity, task.helper.activity.sceneId);

            // This flag was stored by requestRewardAndSignUp.
            if (task.helper.finishOnSuccess) {
                task.helper.hostActivity.finish();
            }
        }
    }

    @Override
    public void onFailure(Object... response) {
        if (!task.helper.hostActivity.isFinishing()) {
            // Built only for what its construction does with the failed response.
            new FailureHandler(this, response);
            task.helper.progressDialog.dismiss();
        }
    }
}
