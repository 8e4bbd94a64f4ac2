/*
 * Registers a woman and a second user, then opens her profile as the second user and pokes her. A
 * red packet screen must appear, and opening it must lead to the amount screen. Afterwards the
 * poker's amount is checked on the backend.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.HongbaoActivity;
import com.calvelin.doubledate.activity.HongbaoOpenActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewUserHongbaoTest {

    /** Poking a new user of the other gender claims her red packet, which opens to its amount. */
    @Test
    public void pokingANewUserOfTheOtherGenderOpensHerRedPacket() throws Exception {
        JsonObject her = Profiles.user(Accounts.register("阿梅"));
        // Sets her gender to 2, the value Officials.register documents as female.
        Accounts.post("/v3/userInfo/update", "user_token", Profiles.token(her), "gender", "2");
        Host host = new Host();
        String phone = Accounts.register("小白");
        PersonalProfileActivity shown = Profiles.profile(host, phone, her);
        shown.findViewById(R.id.poke_iv).performClick();
        Ui.until(host, () -> host.top() instanceof HongbaoActivity);
        Activity packet = host.top();
        assertTrue(Host.texts(packet).contains("新人红包"));
        packet.findViewById(R.id.open_btn).performClick();
        // host.run returns the screen on top after running, which must be the opened packet.
        Activity open = host.run(500);
        assertTrue(open instanceof HongbaoOpenActivity);
        assertTrue(Host.texts(open).contains("1"));
        // Checked on the backend as well as on screen: the poker's amount must read 100 once the
        // packet is opened.
        assertEquals(100, Profiles.user(phone).get("amount").getAsInt());
    }
}
