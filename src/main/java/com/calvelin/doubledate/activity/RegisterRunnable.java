/*
 * Sends the registration request with the phone number and password held on DemoApplication and
 * the code from RegisterStepVerifyCodeActivity. The outcome is then shown on that activity.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Registers the phone number and password typed on the previous step with the verified code; a
 * registered user is logged in at once.
 */
class RegisterRunnable implements Runnable {

    final RegisterStepVerifyCodeActivity activity;

    RegisterRunnable(RegisterStepVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The number and password come from static DemoApplication fields set by the earlier step,
        // so they must be filled before this runs.
        ApiRequestManager.registerUser(DemoApplication.phoneNumber, activity.verifyCode, DemoApplication.password,
                new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // In both outcomes the progress dialog is dismissed first, even if the
                        // screen is closing.
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }
                        // A null user is treated as nothing to do: no toast and no login.
                        if (activity.isFinishing() || user == null) {
                            return;
                        }
                        ToastUtils.showToast(activity, "注册成功", Toast.LENGTH_SHORT, 2);
                        // Login uses the new user's id from the response.
                        LoginUtils.login(activity, user.id);
                    }

                    @Override
                    public void onFailure(Object... error) {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }
                        // The failure toast shows only on a screen that is still open; the user
                        // stays on this step.
                        if (!activity.isFinishing()) {
                            ToastUtils.showToast(activity, "注册失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
                        }
                    }
                });
    }
}
