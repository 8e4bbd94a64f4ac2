/*
 * Handles errors from the payment confirmation request: it runs the base class's handling, and for
 * status codes below 450 it also shows a toast.
 */
package com.calvelin.doubledate.signup;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResponseResultHandler;
import com.calvelin.doubledate.utils.ToastUtils;

class FailureHandler extends ResponseResultHandler {

    final PaymentCheckCallback callback;

    FailureHandler(PaymentCheckCallback callback, Object[] responses) {
        super(responses);
        this.callback = callback;
    }

    @Override
    protected void handleApiError(int statusCode, DataBean responseBody) {
        // Base handling always runs first. For example, status 400 gets the base handling and the
        // toast, while 500 gets only the base handling.
        super.handleApiError(statusCode, responseBody);
        if (statusCode < 450) {
            ToastUtils.showToast(DemoApplication.getInstance(), "\u652f\u4ed8\u672a\u5b8c\u6210, \u8bf7\u91cd\u8bd5! \u5982\u6709\u7591\u95ee\u8bf7\u54a8\u8be2\u5ba2\u670d.", Toast.LENGTH_SHORT);
        }
    }
}
