/*
 * Handles the reply to the verification code request of the change-password screen. On success it
 * stores the returned smsCode as expectedCode, records the send time under last_verify_code_time,
 * shows a sent toast and calls updateCountdown. On failure it passes the error arguments to a
 * ResponseResultHandler.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResponseResultHandler;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * The code was sent: it becomes the expected code and the 60 s countdown of the button starts.
 * Errors are shown by ResponseResultHandler.
 */
class VerifyCodeResponseHandler implements ResultCallback<NormalReceiveBean> {

    final ChangePasswordActivity activity;

    VerifyCodeResponseHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NormalReceiveBean result) {
        // A null result still records the time and starts the countdown, but leaves the previous
        // expectedCode in place.
        if (result != null) {
            activity.expectedCode = result.smsCode;
        }
        // Same key as ChangePasswordActivity.LAST_VERIFY_CODE_TIME, which the countdown reads.
        AppPreferences.getInstance(activity).putLong("last_verify_code_time", System.currentTimeMillis());
        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        // Runs after putLong, so the countdown starts from the send time just stored.
        activity.updateCountdown();
    }

    @Override
    public void onFailure(Object... error) {
        new ResponseResultHandler(error) {
        };
    }
}
