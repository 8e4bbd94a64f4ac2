/*
 * Checks that a wallet top-up made on the backend shows up in the money detail screen opened from
 * the wallet.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MoneyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The money detail lists what went in and out of the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MoneyDetailTest {

    @Test
    public void detailListsTheTopUp() throws Exception {
        JsonObject me = Officials.register("小明细", 1);
        // Officials.topUp takes cents, so 300 here is why the detail is later awaited until it
        // shows "+3".
        Officials.topUp(me, 300);
        Host host = new Host();
        Activity wallet = Officials.openWallet(host, Accounts.main(host, me.get("phoneNum").getAsString()));
        Officials.tap(wallet, R.id.money_detail);
        // Waits for both the screen class and the "+3" entry, so the assertion below runs only
        // once the row is shown.
        Activity detail = Ui.until(host, () -> host.top() instanceof MoneyDetailActivity && Host.texts(host.top()).contains("+3"));
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).contains("充值"));
    }
}
