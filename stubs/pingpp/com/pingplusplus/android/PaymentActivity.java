// Stand-in for the Ping++ payment SDK (com.pingplusplus.android.PaymentActivity) in this build. There is
// no payment channel here, so the payment is never made: the activity finishes at once with RESULT_OK and
// pay_result "cancel" (error_msg "user_cancelled"), or "invalid" when no charge was passed. Only a test's
// own call to answerNextPaymentForTest(...) makes the next payment answer something else (e.g. "success").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String testResult;

    /**
     * For tests only: the next payment (one only) answers with this pay_result.
     */
    public static synchronized void answerNextPaymentForTest(String payResult) {
        testResult = payResult;
    }

    private static synchronized String takeTestResult() {
        String result = testResult;
        testResult = null;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        String payResult;
        String errorMsg;
        // Only whether the charge is empty is looked at here; the Ping++ SDK reads the charge to
        // pick its payment channel and hands the payment to that channel before it answers.
        if (TextUtils.isEmpty(charge)) {
            payResult = "invalid";
            errorMsg = "charge_missing";
        } else {
            payResult = takeTestResult();
            errorMsg = "";
            if (payResult == null) {
                payResult = "cancel";
                errorMsg = "user_cancelled";
            }
        }
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
