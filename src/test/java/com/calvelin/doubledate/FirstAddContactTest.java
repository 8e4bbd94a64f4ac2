/*
 * Registers A and B and fakes a phone book that holds B's number and one unknown number, then logs
 * the app in as A, who has no partners yet. The first-login screen must count one registered and
 * one unregistered contact. Adding the registered contact must store a partner request that B can
 * agree to with code 200. Inviting the other contact must show a toast and mark that row as
 * invited.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.ListView;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The first login without partners shows the phone contacts: add a registered one directly,
 * invite an unregistered one by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class FirstAddContactTest {

    @Test
    public void addAndInvitePhoneContactsOnFirstLogin() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        JsonObject a = Doubles.user(pa), b = Doubles.user(pb);
        // pb is B's phone, so 红红 matches a registered user, while the formatted number is expected
        // to match nobody.
        Doubles.phoneBook("红红", pb, "老王", "+86 139-1234-5678");
        Host host = new Host();
        Accounts.startLoggedIn(host, pa);

        Activity first = Doubles.until(host, FirstAddContactActivity.class);
        Doubles.untilShown(host, "1个好友已经加入小聚，添加他们为玩伴吧");
        Doubles.untilShown(host, "1个好友还不在DoubleDate，邀请他们一起玩");
        ListView registered = first.findViewById(R.id.registered_lv);
        // Row 0 of the registered list is B, the only registered contact.
        registered.getChildAt(0).findViewById(R.id.registered_add_btn).performClick();
        Doubles.untilToast(host, "添加玩伴成功");
        // the request is stored: B can agree to it
        assertEquals(200, Accounts.post("/v3/double/store", "user_token", b.get("userToken").getAsString(),
                "user_id", Doubles.id(a), "type", "agree").get("code").getAsInt());

        ListView invite = first.findViewById(R.id.invite_lv);
        invite.getChildAt(0).findViewById(R.id.invite_item_btn).performClick();
        Doubles.untilToast(host, "邀请已发出！");
        // The invited mark shows on the same row once the invite is sent.
        assertEquals(android.view.View.VISIBLE, invite.getChildAt(0).findViewById(R.id.invited).getVisibility());
    }
}
