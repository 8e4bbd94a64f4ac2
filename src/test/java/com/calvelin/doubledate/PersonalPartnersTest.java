/*
 * Builds a chain of partnerships: A with B, then B with C. It then opens B's profile as A and
 * follows the partners row. The partners screen must list both of B's partners, A and C, under the
 * Ta的玩伴 title.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.PersonalPartnersActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** See someone's partners: the partners row of a profile -> Ta的玩伴. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class PersonalPartnersTest {

    @Test
    public void seeThePartnersOfAPartner() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红"), pc = Accounts.register("小刚");
        JsonObject b = Doubles.user(pb);
        Doubles.pair(Doubles.user(pa), b);
        // C is paired only with B, so seeing 小刚 proves the screen lists B's partners and not A's.
        Doubles.pair(b, Doubles.user(pc));
        Host host = new Host();
        PersonalProfileActivity profile = Doubles.partnerProfile(host, pa, "小红");

        // Clicks only once the row has a listener, because performClick on a view without one does
        // nothing.
        Ui.until(host, () -> profile.findViewById(R.id.partner_layout).hasOnClickListeners());
        profile.findViewById(R.id.partner_layout).performClick();
        Activity partners = Doubles.until(host, PersonalPartnersActivity.class);
        Doubles.untilShown(host, "小刚");
        // The screen's texts are put in the failure message.
        assertTrue(Host.texts(partners).toString(), Host.texts(partners).containsAll(Arrays.asList("Ta的玩伴", "小明", "小刚")));
    }
}
