/*
 * Creates test users on the test backend over HTTP and logs them in through the app's real screens
 * on a Robolectric Host. register calls the SMS endpoint and then the register endpoint.
 * startLoggedIn clears any earlier login, skips the welcome guide, launches the app, opens the
 * login screen from the main screen, types the phone and the shared password, and waits on
 * LoginChecker. main also dismisses the first-login contacts screen. post is the form client that
 * all of these share, and it reads its base URL from the doubledate.api system property.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.EditText;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.LoginChecker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Users for the tests: registered on the backend replacement the way the register screens do it
 * (SMS code, then register), and logged in through the app's own login screen.
 */
public final class Accounts {

    /**
     * The counter starts at 0 and is only incremented, so phone numbers never repeat within one
     * JVM.
     */
    private static int next;

    private Accounts() {
    }

    /** Registers a new user with a fresh phone number and returns the number. */
    public static String register(String nickname) throws IOException {
        // For example, the third call gives 13800000003; %04d keeps the number at 11 digits until
        // the counter passes 9999.
        String phone = String.format("1380000%04d", ++next);
        JsonObject sms = post("/v3/user/sendSmsCodeV2", "phone_num", phone, "type", "1");
        // The test backend returns the SMS code inside the answer's data, so no phone is needed to
        // read it.
        String code = sms.getAsJsonObject("data").get("smsCode").getAsString();
        post("/v3/user/register", "phone_num", phone, "sms_code", code, "nickname", nickname,
                "city", "北京市", "gender", "1");
        return phone;
    }

    /**
     * Starts the app to its main screen, logs the user in on the login screen and returns the
     * screen shown after the login (FirstAddContactActivity for a user without partners, as the
     * app does after a first login). Whoever an earlier test of the class logged in is logged out
     * first, as the app's logout does.
     */
    public static Activity startLoggedIn(Host host, String phone) {
        if (LoginChecker.isLoggedIn()) {
            DemoApplication.getInstance().logout(null);
            // Running the host for 500 ms lets the logout's queued work settle before the app is
            // launched again.
            host.run(500);
        }
        // Marking the guide as seen makes the launch pass through the splash instead of stopping
        // at the guide page.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        // Six seconds of clock cover the splash; the returned screen is then used as the context
        // for starting the login screen.
        Activity main = host.run(6000);
        LoginActivity.start(main, LoginActivity.loginFragmentName);
        Activity login = host.run(500);
        ((EditText) login.findViewById(R.id.phone_number_et)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        // Every test user shares the password 123456; the click starts the login, which completes
        // asynchronously.
        login.findViewById(R.id.next_btn).performClick();
        // The host advances until the app records the login, so the wait depends on the backend
        // rather than on a fixed delay.
        Ui.until(host, LoginChecker::isLoggedIn);
        // Another 3 s lets the navigation after login happen; the caller gets whichever screen is
        // then on top.
        return host.run(3000);
    }

    /** As startLoggedIn, then closes the first-login contacts screen if it came; returns the main screen. */
    public static MainActivity main(Host host, String phone) {
        startLoggedIn(host, phone);
        // A login can end on either screen, so the wait accepts whichever one appears.
        Activity top = Ui.until(host, () -> host.top() instanceof MainActivity || host.top() instanceof FirstAddContactActivity);
        if (top instanceof FirstAddContactActivity) {
            // Backing out of the contacts screen returns to MainActivity, and the cast below
            // relies on that.
            top.onBackPressed();
            host.run(500);
        }
        return (MainActivity) host.top();
    }

    /** A form POST to the backend replacement; returns its {code, msg, data} answer. */
    public static JsonObject post(String path, String... keysAndValues) throws IOException {
        StringBuilder form = new StringBuilder();
        // Arguments are read in key/value pairs, and a trailing key without a value is ignored.
        // Only values are URL-encoded, so ("a", "x y") becomes a=x+y, and keys must already be
        // form-safe.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // If doubledate.api is unset, the string starts with "null", and building the URL throws
        // MalformedURLException, which is an IOException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("doubledate.api") + path).openConnection();
        // Writing a body after setDoOutput(true) turns the request into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so a failing endpoint
        // fails the test instead of returning JSON.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
