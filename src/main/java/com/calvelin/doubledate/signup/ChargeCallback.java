/*
 * Handles the server's reply to the reward charge request. On success it opens the payment screen
 * with the returned order info and keeps a parsed ChargeBean for the later confirmation; on
 * failure it reports the error and closes the progress dialog.
 */
package com.calvelin.doubledate.signup;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;
import com.calvelin.doubledate.beans.ChargeBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.volley.GsonProvider;

class ChargeCallback implements ResultCallback<NormalReceiveBean> {

    final SignUpHelper helper;

    ChargeCallback(SignUpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(NormalReceiveBean rst) {
        Intent intent = new Intent(helper.hostActivity, PaymentActivity.class);
        // The raw order info goes to the payment screen, and its result comes back to
        // SignUpHelper.onActivityResult under PAY_REQUEST_CODE.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", rst.order_info);
        helper.hostActivity.startActivityForResult(intent, SignUpHelper.PAY_REQUEST_CODE);
        // PaymentCheckTask later confirms the payment using this charge's id.
        helper.charge = GsonProvider.getInstance().fromJson(rst.order_info, ChargeBean.class);
    }

    @Override
    public void onFailure(Object... response) {
        // Built only for what its construction does with the failed response.
        new NetworkErrorRequest(response);
        helper.progressDialog.dismiss();
    }

}
