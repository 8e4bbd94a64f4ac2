/*
 * Reads the typed charge amount, checks it, and starts payment with the selected channel.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class ChargeSubmitClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeSubmitClickListener(ChargeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        CharSequence text = activity.amountEdit.getText();
        if (text != null) {
            try {
                // Input is read as whole units and multiplied by 100; for example, "12" becomes
                // 1200. Blank or non-numeric text throws NumberFormatException.
                int amount = Integer.valueOf(text.toString()) * 100;
                String channel = activity.paymentSelector.getSelection();
                if (amount > 0) {
                    activity.pay(amount, channel);
                    return;
                } else {
                    ToastUtils.showToast(activity, "充值金额需大于零", Toast.LENGTH_SHORT);
                    return;
                }
            } catch (NumberFormatException e) {}
        }

        // Reached for null text or unparseable input.
        ToastUtils.showToast(activity, "请输入正确充值金额", Toast.LENGTH_SHORT);
    }
}
