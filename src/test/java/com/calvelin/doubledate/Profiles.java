package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.utils.LoginChecker;
import com.google.gson.JsonObject;

import java.io.IOException;

import backend.Backend;

/** What the profile and settings tests need besides Accounts: other users' actions on the backend, the Me tab. */
final class Profiles {

    private Profiles() {
    }

    /** The registered user as the backend's login answers it (id, ddId, userToken, ...). */
    static JsonObject user(String phone) throws IOException {
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data");
    }

    /** Runs the host until the condition holds (the server answers on other threads), at most 10 s. */
    static void until(Host host, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            host.run(100);
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue("not reached, top " + host.top() + " " + Host.texts(host.top()), done.getAsBoolean());
    }

    /** Clicks the shown view with exactly this text, or its nearest clickable parent, as a finger would. */
    static void click(Activity activity, String text) {
        android.view.View v = find(activity.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("no " + text + " in " + Host.texts(activity), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user as the backend keeps it now. */
    static JsonObject show(JsonObject u) throws IOException {
        return Accounts.post("/v3/userInfo/show", "id", u.get("id").getAsString()).getAsJsonObject("data");
    }

    static JsonObject showQuietly(JsonObject u) {
        try {
            return show(u);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in and opens the other user's profile as the app's callers do. */
    static PersonalProfileActivity profile(Host host, String phone, JsonObject other) throws InterruptedException {
        MainActivity main = meTab(host, phone);
        PersonalProfileActivity.launchByUid(main, other.get("id").getAsString(), PersonalProfileActivity.TYPE_OTHER);
        host.run(500);
        until(host, () -> Host.texts(host.top()).contains(other.get("nickName").getAsString()));
        return (PersonalProfileActivity) host.top();
    }

    static String token(JsonObject u) {
        return u.get("userToken").getAsString();
    }

    /** Tops the user's wallet up by the amount in cents, paid as the payment service would. */
    static void topUp(JsonObject u, int cents) throws IOException {
        String order = Accounts.post("/v3/pay/pay", "user_token", token(u), "channel", "alipay", "amount", "" + cents)
                .getAsJsonObject("data").get("id").getAsString();
        Backend.markPaid(order);
        Accounts.post("/v3/pay/makeSureOrder", "user_token", token(u), "order_id", order);
    }

    /**
     * Logs out whoever an earlier test of the class logged in (as the app's logout does), logs the user in,
     * leaves the first-login contact screen, then taps the Me tab; returns the main screen.
     */
    static MainActivity meTab(Host host, String phone) {
        if (LoginChecker.isLoggedIn()) {
            DemoApplication.getInstance().logout(null);
            host.run(500);
        }
        Activity shown = Accounts.startLoggedIn(host, phone);
        if (!(shown instanceof MainActivity)) {
            shown.onBackPressed();
            shown = host.run(500);
        }
        shown.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        return (MainActivity) shown;
    }
}
