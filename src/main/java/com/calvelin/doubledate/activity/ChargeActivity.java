/*
 * Top-up screen for logged-in users. The user enters an amount and picks WeChat Pay or Alipay in a
 * CheckableGroup, with Alipay preselected. pay shows a non-cancelable progress dialog and submits
 * an order through ApiRequestManager.submitMultiField with ChargeOrderCallback. A REQUEST_PAY
 * result of success waits one second and hands off to ChargeRefreshRunnable. checkOrder confirms
 * the order held in chargeBean, and onPaySuccess closes the flow. A per-user preference records
 * whether this user has charged before.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.ChargeBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.ToastUtils;

public class ChargeActivity extends BaseActivity {

    /**
     * Keys under which the two payment views are bound in paymentSelector.
     */
    public static final String WECHAT_PAY_TYPE = "wx";
    public static final String ALIPAY_TYPE     = "alipay";
    private static final int REQUEST_PAY = 1;

    EditText                                   amountEdit;
    CheckableGroup                             paymentSelector;
    private boolean firstCharge;

    ChargeBean                                 chargeBean;
    ProgressDialog                             progressDialog;

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.charge_activity);
        findViewById(R.id.charge_button).setOnClickListener(new ChargeSubmitClickListener(this));
        amountEdit = (EditText) findViewById(R.id.amount_edit_text);
        // The key is first_charge_ followed by the current user id, and it defaults to true for a
        // user with no stored value.
        firstCharge = AppPreferences.getInstance(this).getBoolean("first_charge_" + DemoApplication.getCurrentUserId(), true);
        if(!firstCharge){
            // Later charges start at 5; a first charge leaves the field empty.
            amountEdit.setText("5");
        }
        paymentSelector = new CheckableGroup();
        View wechatPay = findViewById(R.id.wechat_pay);
        View aliPay = findViewById(R.id.ali_pay);
        wechatPay.setOnClickListener(new ChargeWeChatClickListener(this));
        aliPay.setOnClickListener(new ChargeAlipayClickListener(this));
        CheckedTextView wechatPayCheckText = (CheckedTextView) findViewById(R.id.wechat_pay_checked_text);
        CheckedTextView aliPayCheckText = (CheckedTextView) findViewById(R.id.ali_pay_checked_text);
        paymentSelector.bindCheckable(WECHAT_PAY_TYPE, wechatPayCheckText);
        paymentSelector.bindCheckable(ALIPAY_TYPE, aliPayCheckText);


        paymentSelector.setChecked(ALIPAY_TYPE, true);
        progressDialog = new ProgressDialog(ChargeActivity.this);
        progressDialog.setMessage("支付中...");
        // Not cancelable, so only the code paths below dismiss it.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy while a payment is still in progress, when the dialog would otherwise
        // still be showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final void pay(int amount, String channel) {
        progressDialog.show();
        // The amount is sent as its decimal string, so 5 becomes "5", with "充值" as the
        // description.
        ApiRequestManager.submitMultiField(channel, String.valueOf(amount), "充值", null, null,
                                           new ChargeOrderCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        // Both REQUEST_PAY and RESULT_OK are required to read the result; any other result code
        // dismisses the progress dialog.
        if(requestCode == REQUEST_PAY){
            if(resultCode == RESULT_OK){
                // Only pay_result decides the outcome; the error and extra messages are read and
                // discarded.
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg");
                data.getExtras().getString("extra_msg");
                if("success".equals(result)){
                    progressDialog.setMessage("正在获取支付结果...");
                    // Waits 1000 ms before the runnable runs; the dialog stays up with the new
                    // message in the meantime.
                    MainHandler.getHandler().postDelayed(new ChargeRefreshRunnable(this), 1000);
                } else {
                    progressDialog.dismiss();
                    ToastUtils.showToast(ChargeActivity.this, "支付未完成", Toast.LENGTH_SHORT);
                }
            } else {
                progressDialog.dismiss();
            }
        }
    }

    final void checkOrder() {
        // chargeBean must have been set before this runs; when it is null, the charge is reported
        // incomplete and nothing is confirmed.
        if (chargeBean != null) {
            ApiRequestManager.confirmReward(chargeBean.id, new ChargeProgressCallback(this));
        } else {
            progressDialog.dismiss();
            ToastUtils.showToast(DemoApplication.getInstance(), "充值未完成, 请重试! 如有疑问请咨询客服.", Toast.LENGTH_SHORT);
        }
    }

    final void onPaySuccess() {
        progressDialog.dismiss();
        ToastUtils.showToast(DemoApplication.getInstance(), "充值完成!", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        // Opens the wallet screen and finishes, leaving setResult(RESULT_OK) for the caller.
        startActivity(new Intent(this, MyWalletActivity.class));
        finish();
        // The first-charge flag is cleared only after a confirmed success, so failed attempts keep
        // the empty amount field.
        if(firstCharge){
            AppPreferences.getInstance(this).putBoolean("first_charge_" + DemoApplication.getCurrentUserId(), false);
        }
    }
}
