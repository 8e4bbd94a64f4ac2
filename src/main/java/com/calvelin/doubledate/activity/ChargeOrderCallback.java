/*
 * Handles the order-creation reply for ChargeActivity. The returned order_info JSON goes to
 * PaymentActivity, started for result with request code 1, and is also parsed into a ChargeBean
 * stored on the activity. On failure the progress dialog is closed and the errors go to
 * NetworkErrorRequest.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;
import com.calvelin.doubledate.beans.ChargeBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.volley.GsonProvider;

class ChargeOrderCallback implements ResultCallback<NormalReceiveBean> {
    final ChargeActivity activity;

    ChargeOrderCallback(ChargeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(NormalReceiveBean result) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // This extra key is where PaymentActivity takes the charge JSON from.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result.order_info);
        activity.startActivityForResult(intent, 1);
        // Parsing happens after the payment screen is launched; the bean stays on the activity
        // until the result returns.
        activity.chargeBean = GsonProvider.getInstance().fromJson(result.order_info, ChargeBean.class);
    }

    @Override
    public void onFailure(Object... errors) {
        activity.progressDialog.dismiss();
        new NetworkErrorRequest(errors);
    }
}
