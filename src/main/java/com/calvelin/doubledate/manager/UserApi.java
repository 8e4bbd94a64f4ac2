/*
 * Thin static wrappers that send password-reset calls straight to ApiRequestManager, fixing the
 * SMS code purpose for the reset case.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.NormalReceiveBean;

/**
 * Password reset calls of the change-password screen, on top of ApiRequestManager.
 */
public final class UserApi {

    /**
     * SMS code purpose "reset password" of user/sendSmsCodeV2.
     */
    static final int SMS_TYPE_RESET_PASSWORD = 2;

    /**
     * Static helpers only; no instances.
     */
    private UserApi() {
    }

    /**
     * Sets a new password with the SMS code (user/findPassword).
     */
    public static void changePassword(String phone, String newPassword, String smsCode, ResultCallback<Object> callback) {
        ApiRequestManager.changePassword(phone, newPassword, smsCode, callback);
    }

    /**
     * Sends the SMS code for resetting the password of phone.
     */
    public static void getVerifyCode(String phone, ResultCallback<NormalReceiveBean> callback) {
        // Same sender as registration; only the purpose code differs (2 here, 1 in the net
        // package's UserApi).
        ApiRequestManager.updateStatusByType(phone, SMS_TYPE_RESET_PASSWORD, callback);
    }
}
