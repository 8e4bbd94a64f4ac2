/*
 * Helpers for the partner tests, built on top of Accounts. One group talks to the backend: it
 * reads a user's login answer, makes two users partners by storing a request and then an
 * agreement, and lists a user's partners. Another group waits on a Host for a screen class, a
 * toast or a text. Further helpers walk the main screen to a partner's profile or to the
 * add-contact screen, fake the phone book through a content provider, and click a dialog's button
 * by its text.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.utils.LoginChecker;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** What the partner tests need besides Accounts: users' data, partners made on the backend, switching users. */
final class Doubles {

    private Doubles() {
    }

    /** The registered user as the backend's login answers it (id, ddId, userToken, ...). */
    static JsonObject user(String phone) throws IOException {
        // The login answer is taken first without a password.
        JsonObject answer = Accounts.post("/v3/user/login", "phone_num", phone);
        // If that answer has no data object, the login is retried with a password, and the data of
        // that second answer is returned.
        if (!answer.get("data").isJsonObject()) {
            answer = Accounts.post("/v3/user/login", "phone_num", phone, "password", "123456");
        }
        return answer.getAsJsonObject("data");
    }

    /** The first user asks the second to be partners and the second agrees, on the backend; returns the double's id. */
    static String pair(JsonObject a, JsonObject b) throws IOException {
        // Order matters: B can only agree to a request from A that is already stored.
        Accounts.post("/v3/double/store", "user_token", a.get("userToken").getAsString(), "user_id", id(b), "type", "insert");
        Accounts.post("/v3/double/store", "user_token", b.get("userToken").getAsString(), "user_id", id(a), "type", "agree");
        // The id is the doubleId of a's first partner, so it is the new double only while a had no
        // other partner before.
        return partners(a).get(0).getAsJsonObject().get("doubleId").getAsString();
    }

    /** The user's partners as the backend keeps them. */
    static com.google.gson.JsonArray partners(JsonObject u) throws IOException {
        return Accounts.post("/v3/double/indexOfPartner", "user_id", id(u)).getAsJsonArray("data");
    }

    static String id(JsonObject u) {
        return u.get("id").getAsString();
    }

    /** Until the top screen is of the class; returns it. */
    static <T extends Activity> T until(Host host, Class<T> cls) {
        Ui.until(host, () -> cls.isInstance(host.top()));
        // The cast cannot fail, because the wait ended only once the top screen was of the class.
        return cls.cast(host.top());
    }

    /** Until the latest toast says the text. */
    static void untilToast(Host host, String text) {
        // Only the latest toast is compared, so an older toast with the same text does not end the
        // wait.
        Ui.until(host, () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Until the top screen shows the text. */
    static void untilShown(Host host, String text) {
        Ui.until(host, () -> Host.texts(host.top()).contains(text));
    }

    /**
     * Logs in as the user, a partner of the one named, and opens the partner's profile from
     * Messages -> 我的玩伴.
     */
    static PersonalProfileActivity partnerProfile(Host host, String phone, String partnerName) {
        MainActivity main = Accounts.main(host, phone);
        // A second of looper time lets the Messages tab show before partner_ll is looked up in the
        // main screen.
        main.findViewById(R.id.btn_chat_group).performClick();
        host.run(1000);
        main.findViewById(R.id.partner_ll).performClick();
        until(host, MyDoublesActivity.class);
        untilShown(host, partnerName);
        ((ListView) host.top().findViewById(R.id.list)).performItemClick(null, 1, 0);
        PersonalProfileActivity profile = until(host, PersonalProfileActivity.class);
        untilShown(host, partnerName);
        return profile;
    }

    /** Messages -> 我的玩伴 -> 添加玩伴, from the main screen. */
    static AddContactActivity addContact(Host host, MainActivity main) {
        main.findViewById(R.id.btn_chat_group).performClick();
        host.run(1000);
        main.findViewById(R.id.partner_ll).performClick();
        until(host, MyDoublesActivity.class).findViewById(R.id.add_contact).performClick();
        return until(host, AddContactActivity.class);
    }

    /** The device's phone book (ContactsContract phones) with the given name, number pairs. */
    static void phoneBook(String... namesAndNumbers) {
        // rows is static, so the last call's pairs answer every later query, across tests in the
        // same JVM too, until it is set again.
        PhoneBook.rows = namesAndNumbers;
        // The provider is registered under the contacts authority, so the app's phone queries
        // reach PhoneBook instead of a real provider.
        org.robolectric.Robolectric.setupContentProvider(PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
    }

    public static class PhoneBook extends DeviceProvider {
        static String[] rows = {};

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same two columns, whatever its uri, projection, selection or
            // order.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{
                    android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Pairs are read two at a time, so a trailing name without a number is dropped and an
            // empty array gives an empty cursor; for example, four strings give two rows.
            for (int i = 0; i + 1 < rows.length; i += 2) {
                cursor.addRow(new Object[]{rows[i], rows[i + 1]});
            }
            return cursor;
        }
    }

    /** Clicks the button with the text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = Taps.find(dialog.getWindow().getDecorView(), text);
        // The text often sits on a child view, so the loop climbs to the nearest ancestor with a
        // click listener; if there is none, the topmost view gets the click.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
