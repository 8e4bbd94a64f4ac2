/*
 * Fills the phone book with three contacts, one of them the second registered user. The
 * add-partner screen must count exactly one friend already on the app and name that user. The
 * invite list then holds the other two, a search for 老 narrows it to 老王, and that row's invite
 * button reports that the invite was sent.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.InviteContactPartnerActivity;
import com.calvelin.doubledate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The phone contacts already on the app in 添加玩伴, search the others and invite one by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class ContactInviteTest {

    @Test
    public void searchAPhoneContactAndInviteBySms() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        // Name and number pairs; only pb's number belongs to a registered account.
        Doubles.phoneBook("红红", pb, "老王", "13912345678", "张三", "13987654321");
        Host host = new Host();
        MainActivity main = Accounts.main(host, pa);

        AddContactActivity add = Doubles.addContact(host, main);
        Doubles.untilShown(host, "通讯录中有1位好友在玩");
        assertTrue(Host.texts(add).contains("小红"));

        add.findViewById(R.id.invite_item_btn).performClick();
        Activity invite = Doubles.until(host, InviteContactPartnerActivity.class);
        ListView list = invite.findViewById(R.id.contact_list);
        // Two rows: the contact already on the app is left out of the invite list.
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) invite.findViewById(R.id.search_double_number_et)).setText("老");
        Ui.until(host, () -> list.getAdapter().getCount() == 1);
        Doubles.untilShown(host, "老王");
        // After the search, row 0 is the only row, 老王.
        list.getChildAt(0).findViewById(R.id.invite_item_btn).performClick();
        Doubles.untilToast(host, "邀请已发出！");
    }
}
