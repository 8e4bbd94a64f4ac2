/*
 * Handles a verification-code SMS request made by the register step screen. On success it updates
 * the activity's expected code, records the send time and asks the activity to update the
 * countdown. On failure it only toasts.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * A new code was sent: it replaces the expected code and the resend countdown starts again.
 */
class SendVerifyCodeCallback implements ResultCallback<NormalReceiveBean> {

    final RegisterStepVerifyCodeActivity activity;

    SendVerifyCodeCallback(RegisterStepVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NormalReceiveBean result) {
        if (activity.isFinishing()) {
            return;
        }
        // A missing body or smsCode keeps the previous expected code, while the timestamp and
        // countdown are still reset.
        if (result != null && result.smsCode != null) {
            activity.verifyCode = result.smsCode;
        }
        // Stored in app preferences, so the last send time outlasts this screen; it is written
        // before updateResendCountdown is called.
        AppPreferences.getInstance(activity).putLong(RegisterStepVerifyCodeActivity.LAST_VERIFY_CODE_TIME_KEY,
                System.currentTimeMillis());
        activity.updateResendCountdown();
        ToastUtils.showToast(activity, "验证码已发送", Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure(Object... error) {
        // A finishing screen gets no failure toast.
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "验证码发送失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
