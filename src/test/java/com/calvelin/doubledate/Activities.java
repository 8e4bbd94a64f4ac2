/*
 * Sets up the backend for the activity tests and opens ActivityInfoActivity. login posts only a
 * phone and returns the answer's data object; token and pair read userToken and id from it, and
 * pair and publish then act as those users through Accounts.post. open pauses the Robolectric
 * choreographer with a 16 ms frame delay, starts the detail screen by intent, and waits until its
 * go_text label is filled.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;

/** What the activity tests need besides Accounts: doubles and activities made on the backend by other users. */
final class Activities {

    private Activities() {
    }

    static String token(String phone) throws IOException {
        return login(phone).get("userToken").getAsString();
    }

    static JsonObject login(String phone) throws IOException {
        // The login sends only the phone number, with no password.
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data");
    }

    /** Makes the two users a double (a asks, b agrees) and returns its id. */
    static String pair(String a, String b) throws IOException {
        JsonObject ua = login(a);
        JsonObject ub = login(b);
        // a's insert must come before b's agree, because the agree call names a's id as the other
        // side.
        Accounts.post("/v3/double/store", "user_token", ua.get("userToken").getAsString(), "type", "insert",
                "user_id", ub.get("id").getAsString());
        Accounts.post("/v3/double/store", "user_token", ub.get("userToken").getAsString(), "type", "agree",
                "user_id", ua.get("id").getAsString());
        JsonArray doubles = Accounts.post("/v3/double/indexOfPartner", "user_id", ua.get("id").getAsString())
                .getAsJsonArray("data");
        // The last entry in a's list is taken as the new double; an empty list makes get(-1)
        // throw.
        return doubles.get(doubles.size() - 1).getAsJsonObject().get("doubleId").getAsString();
    }

    /** The user (of the double) publishes an activity; returns its id. */
    static String publish(String phone, String doubleId, String detail) throws IOException {
        // The title, city, address and channel 1 are fixed and only the detail varies; the new id
        // is read from data.id.
        return Accounts.post("/v3/activity/store", "user_token", token(phone), "double_id", doubleId,
                "title", "吃饭", "detail", detail, "city", "北京市", "address", "三里屯", "channel_id", "1")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** The activity page as a feed card opens it. Frames wait for the clock here, so the smooth scroll of
     *  the comment list ends (at one instant it never does). */
    static ActivityInfoActivity open(Host host, String aid) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host.await(2000); // the screens a login opens come first
        host.start(new Intent(RuntimeEnvironment.getApplication(), ActivityInfoActivity.class).putExtra("aid", aid));
        ActivityInfoActivity info = host.find(ActivityInfoActivity.class);
        Ui.until(host, () -> text(info, R.id.go_text).length() > 0); // the activity has come
        return info;
    }

    static String text(Activity activity, int id) {
        // This throws ClassCastException if the view is not a TextView, and NullPointerException
        // if the id is not on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
