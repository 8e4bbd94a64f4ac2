/*
 * Runs after a successful payment: it confirms the reward with the server using the stored charge
 * id, or reports the payment as incomplete if no charge was stored.
 */
package com.calvelin.doubledate.signup;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ToastUtils;

class PaymentCheckTask implements Runnable {

    final SignUpHelper helper;

    PaymentCheckTask(SignUpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (!helper.hostActivity.isFinishing()) {
            // ChargeCallback sets charge; if it is null there is no id to confirm.
            if (helper.charge != null) {
                ApiRequestManager.confirmReward(helper.charge.id, new PaymentCheckCallback(this));
            } else {
                helper.progressDialog.dismiss();
                ToastUtils.showToast(DemoApplication.getInstance(), "\u652f\u4ed8\u672a\u5b8c\u6210, \u8bf7\u91cd\u8bd5! \u5982\u6709\u7591\u95ee\u8bf7\u54a8\u8be2\u5ba2\u670d.", Toast.LENGTH_SHORT);
            }
        }
    }
}
