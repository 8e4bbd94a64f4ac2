/*
 * Drives the wallet top-up screen through three attempts and checks that only a paid order credits
 * the wallet. A zero amount is refused before any payment starts. A cancelled payment, and a
 * payment screen that reports success for an unpaid order, both end without a top-up, and the
 * wallet record stays empty. Only after the order is paid does the charge screen finish and a new
 * wallet screen show the amount.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.ChargeActivity;
import com.calvelin.doubledate.activity.MyWalletActivity;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A top-up reaches the wallet only once the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    @Test
    public void topUpCountsOnlyOncePaid() throws Exception {
        JsonObject me = Officials.register("小充", 1);
        Host host = new Host();
        Activity wallet = Officials.openWallet(host, Accounts.main(host, me.get("phoneNum").getAsString()));
        Officials.tap(wallet, R.id.charge_button);
        Activity charge = Ui.until(host, () -> host.top() instanceof ChargeActivity);
        // Zero is typed first so the amount check runs before any payment; 5 then stays in the
        // field for every later attempt.
        Ui.type(charge, R.id.amount_edit_text, "0");
        Officials.tap(charge, R.id.charge_button);
        Officials.toast(host, "充值金额需大于零");
        Ui.type(charge, R.id.amount_edit_text, "5");

        // not paid: the payment screen answers cancel
        Officials.tap(charge, R.id.charge_button);
        Officials.toast(host, "支付未完成");
        // the payment screen says success, but the order is not paid: the server refuses it
        PaymentActivity.answerNextPaymentForTest("success");
        Officials.tap(charge, R.id.charge_button);
        Officials.toast(host, "充值未完成, 请重试! 如有疑问请咨询客服.");
        // Zero entries, so the refused order left nothing on the wallet.
        assertEquals(0, Officials.call(me, "/v3/user/walletIe").getAsJsonArray("data").size());

        // paid
        PaymentActivity.answerNextPaymentForTest("success");
        Officials.tap(charge, R.id.charge_button);
        // This step is the only difference from the second attempt, so it alone turns the same
        // success answer into a completed top-up.
        Officials.payNextOrder(host);
        Officials.toast(host, "充值完成!");
        // A wallet screen other than the first one must come up and show 5, so the amount is read
        // from a fresh screen.
        Activity shown = Ui.until(host, () -> host.top() instanceof MyWalletActivity && host.top() != wallet
                && Host.texts(host.top()).contains("5"));
        assertTrue(charge.isFinishing());
    }
}
