/*
 * Checks poking from another user's profile. With an empty wallet, the first tap shows an
 * explanation dialog and then a low-balance alert, and the count stays at 0. After a 100-cent
 * top-up, a second tap sends a paid poke that both the profile and the backend count.
 */
package com.calvelin.doubledate;

import android.app.AlertDialog;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokeTest {

    /** The first poke explains itself; with an empty wallet it offers a top-up, with money it counts. */
    @Test
    public void pokeNeedsMoneyAndCountsOnTheProfile() throws Exception {
        JsonObject other = Profiles.user(Accounts.register("阿橙"));
        String phone = Accounts.register("小黄");
        Host host = new Host();
        PersonalProfileActivity shown = Profiles.profile(host, phone, other);
        shown.findViewById(R.id.poke_iv).performClick();
        // Confirming the explanation dialog with its right button triggers the balance check, and
        // the test waits for the resulting AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn_tv).performClick();
        Ui.until(host, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你的零钱余额不足, 快去充值吧!", shadowOf(dialog).getMessage().toString());
        // The negative button closes the alert without a top-up, so the profile still shows
        // nobody.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Host.texts(shown).contains("0人对Ta有好感"));

        // The top-up is 100 cents, and the toast below shows a poke costing 0.1元.
        Profiles.topUp(Profiles.user(phone), 100);
        // Runs the looper for a second, so pending UI work settles before the next tap.
        host.run(1000);
        Thread.sleep(600); // ClickThrottle drops a second tap within 500 ms of real time
        shown.findViewById(R.id.poke_iv).performClick();
        assertEquals("正在送出0.1元好感红包", ShadowToast.getTextOfLatestToast());
        Ui.until(host, () -> Host.texts(shown).contains("1人对Ta有好感"));
        // The backend's pokeNum for the other user must also have reached 1.
        assertEquals(1, Profiles.show(other).get("pokeNum").getAsInt());
    }
}
