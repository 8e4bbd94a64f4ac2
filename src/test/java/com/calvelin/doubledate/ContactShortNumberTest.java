/*
 * Repeats the friend check of the invite test with a five-digit number as the last phone-book
 * entry. The count must still be one, with the registered user named, so a short trailing number
 * does not stop the match.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The phone contacts already on the app in 添加玩伴, when the phone book ends with a number
 * shorter than a mobile number. In a class of its own: a second log-in in one JVM is not supported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactShortNumberTest {

    @Test
    public void aShortNumberLastInThePhoneBookStillFindsTheFriends() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        // The short number comes last, after the registered contact.
        Doubles.phoneBook("红红", pb, "客服", "10086");
        Host host = new Host();
        MainActivity main = Accounts.main(host, pa);

        AddContactActivity add = Doubles.addContact(host, main);
        Doubles.untilShown(host, "通讯录中有1位好友在玩");
        assertTrue(Host.texts(add).contains("小红"));
    }
}
