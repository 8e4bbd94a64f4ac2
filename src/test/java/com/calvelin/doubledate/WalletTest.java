/*
 * Tops up a new user's wallet, opens the wallet as that user through the main screen and waits for
 * the balance. It then checks that the charge button leads to the top-up screen within 500 ms of
 * the host's clock.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.ChargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The wallet shows my balance and leads to the top-up. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalance() throws Exception {
        JsonObject me = Officials.register("小钱", 1);
        Officials.topUp(me, 300);
        Host host = new Host();
        Activity wallet = Officials.openWallet(host, Accounts.main(host, me.get("phoneNum").getAsString()));
        // Host.texts is a collection, so contains compares whole shown texts: the balance must
        // appear as exactly 3.
        Ui.until(host, () -> Host.texts(wallet).contains("3"));
        Officials.tap(wallet, R.id.charge_button);
        assertTrue(host.run(500) instanceof ChargeActivity);
    }
}
