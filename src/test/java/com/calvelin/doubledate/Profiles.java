/*
 * Test helpers for profile and settings flows that act on the backend for a user. They fetch a
 * user's record by logging in with the phone, read the current stored profile, open another user's
 * profile screen, and credit a wallet by creating a payment order and then confirming it. Users
 * are passed around as the login answer's data object, and token and show read their fields.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import backend.Backend;

/** What the profile and settings tests need besides Accounts: other users' actions on the backend, the Me tab. */
final class Profiles {

    private Profiles() {
    }

    /** The registered user as the backend's login answers it (id, ddId, userToken, ...). */
    static JsonObject user(String phone) throws IOException {
        // The login endpoint needs only the phone, and its data object carries id, nickName and
        // userToken, which the other helpers read.
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data");
    }

    /** Clicks the shown view with exactly this text, or its nearest clickable parent, as a finger would. */
    static void click(Activity activity, String text) {
        // Delegates to Taps.click, so profile tests can click by text through this class.
        Taps.click(activity, text);
    }

    /** The user as the backend keeps it now. */
    static JsonObject show(JsonObject u) throws IOException {
        return Accounts.post("/v3/userInfo/show", "id", u.get("id").getAsString()).getAsJsonObject("data");
    }

    static JsonObject showQuietly(JsonObject u) {
        // Wraps the IOException in an IllegalStateException so it can be called inside the
        // conditions passed to Ui.until, as SettingsTest does.
        try {
            return show(u);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in and opens the other user's profile as the app's callers do. */
    static PersonalProfileActivity profile(Host host, String phone, JsonObject other) throws InterruptedException {
        // Accounts.main logs the phone in and returns the main activity, which serves as the
        // launch context.
        MainActivity main = Accounts.main(host, phone);
        PersonalProfileActivity.launchByUid(main, other.get("id").getAsString(), PersonalProfileActivity.TYPE_OTHER);
        // Runs 500 ms so the launch happens, then waits until the other user's nickname is on the
        // top screen; the cast below relies on that screen being the profile.
        host.run(500);
        Ui.until(host, () -> Host.texts(host.top()).contains(other.get("nickName").getAsString()));
        return (PersonalProfileActivity) host.top();
    }

    static String token(JsonObject u) {
        return u.get("userToken").getAsString();
    }

    /** Tops the user's wallet up by the amount in cents, paid as the payment service would. */
    static void topUp(JsonObject u, int cents) throws IOException {
        // Creates a payment order for the given cents and reads the order id from its answer.
        String order = Accounts.post("/v3/pay/pay", "user_token", token(u), "channel", "alipay", "amount", "" + cents)
                .getAsJsonObject("data").get("id").getAsString();
        // The order is marked paid on the backend before makeSureOrder confirms it, and that
        // confirmation credits the wallet.
        Backend.markPaid(order);
        Accounts.post("/v3/pay/makeSureOrder", "user_token", token(u), "order_id", order);
    }
}
