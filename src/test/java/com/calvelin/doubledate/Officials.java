/*
 * Shares helpers among the official activity, matching and wallet tests, split between backend
 * calls and UI steps. The backend helpers build on Accounts.post. register returns the user's data
 * object, and call() prepends that object's userToken to every request. So register must come
 * before call, topUp, matchWithAWoman or lastJoinStatus. The UI helpers drive a Host and wait
 * through Ui.until, except tap, which always sleeps 500 ms first. payNextOrder reads the payment
 * intents the host started after it was called and marks that order paid on the backend.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MyWalletActivity;
import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.utils.LoginChecker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** What the official activity, matching and wallet tests share: users of both genders, login, the Home card. */
final class Officials {

    /**
     * Counter behind register's phone numbers. It is static, so it keeps rising across all tests
     * in the same JVM and every registration gets a new number.
     */
    private static int next;

    private Officials() {
    }

    /** Registers a user of the gender (1 male, 2 female) on the backend; returns its answer (id, userToken ...). */
    static JsonObject register(String nickname, int gender) throws IOException {
        // The increment comes first, so the first call yields 13900420001 and the second
        // 13900420002. %04d pads to four digits, so from 10000 on the number gets one digit
        // longer.
        String phone = String.format("1390042%04d", ++next);
        JsonObject sms = Accounts.post("/v3/user/sendSmsCodeV2", "phone_num", phone, "type", "1");
        // The SMS code is read straight from the send answer's data.smsCode, so no message has to
        // be received.
        String code = sms.getAsJsonObject("data").get("smsCode").getAsString();
        // Only the answer's data object is returned; call() later reads userToken from it.
        return Accounts.post("/v3/user/register", "phone_num", phone, "sms_code", code, "nickname", nickname,
                "city", "北京市", "gender", String.valueOf(gender)).getAsJsonObject("data");
    }

    /** A woman signs up for the board game matching and then the user does: the backend pairs them; returns her. */
    static JsonObject matchWithAWoman(JsonObject me) throws IOException {
        JsonObject her = register("小美", 2);
        // Her join goes first, so she is already signed up for match 1 when the user joins. Both
        // joins pass an amount of 0.
        call(her, "/v3/match/join", "match_id", "1", "amount", "0");
        call(me, "/v3/match/join", "match_id", "1", "amount", "0");
        return her;
    }

    /** Tops the wallet up on the backend: an order, paid, confirmed. */
    static void topUp(JsonObject me, int cents) throws IOException {
        // Creates an order with the alipay channel and reads the order id from data.id.
        String order = call(me, "/v3/pay/pay", "channel", "alipay", "amount", String.valueOf(cents), "subject", "充值")
                .getAsJsonObject("data").get("id").getAsString();
        // Marks the order paid directly on the backend; the test fails here if markPaid returns
        // false.
        assertTrue(Backend.markPaid(order));
        // Confirmed only after markPaid, so the confirmation sees an order that is already paid.
        call(me, "/v3/pay/makeSureOrder", "order_id", order);
    }

    /** Opens the wallet from the Me tab. */
    static Activity openWallet(Host host, MainActivity main) throws InterruptedException {
        // Switches to the Me tab by calling onTabClicked directly, not by clicking the button.
        main.onTabClicked(main.findViewById(R.id.btn_me));
        host.run(1000);
        tap(main, R.id.my_wallet);
        return Ui.until(host, () -> host.top() instanceof MyWalletActivity);
    }

    /** The status of the user's last join of the board game matching as the backend keeps it; -1 for none. */
    static int lastJoinStatus(JsonObject me) throws IOException {
        JsonObject answer = call(me, "/v3/match/myLastJoin", "match_id", "1");
        // Returns -1 when the answer has no data or when its data is not an object, such as JSON
        // null.
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data").get("status").getAsInt() : -1;
    }

    /** A backend call in the user's name. */
    static JsonObject call(JsonObject user, String path, String... keysAndValues) throws IOException {
        // Two extra slots at the front hold user_token and its value, and the caller's pairs are
        // copied after them. For example, call(u, p, "match_id", "1") posts user_token, the token,
        // match_id, 1.
        String[] form = new String[keysAndValues.length + 2];
        form[0] = "user_token";
        form[1] = user.get("userToken").getAsString();
        System.arraycopy(keysAndValues, 0, form, 2, keysAndValues.length);
        return Accounts.post(path, form);
    }

    /** Taps the Home tab's card of the official activity; returns its screen once shown. */
    static OfficialActivityActivity openFromHome(Host host, Activity main, String title) throws InterruptedException {
        // Waits until a view with the title exists in main's window before tapping, because the
        // card may be laid out later.
        Ui.until(host, () -> Taps.find(main.getWindow().getDecorView(), title) != null);
        tap(main, title);
        return (OfficialActivityActivity) Ui.until(host, () -> host.top() instanceof OfficialActivityActivity);
    }

    /**
     * Waits for the app to hand the next order to the payment screen (after the screens started so far), and pays
     * it as the payment service would; returns the order id.
     */
    static String payNextOrder(Host host) throws InterruptedException {
        // Records how many intents had been started so far, so an order from an earlier payment is
        // not picked up again.
        int from = host.started.size();
        Ui.until(host, () -> order(host, from) != null);
        String id = order(host, from);
        assertTrue(Backend.markPaid(id));
        return id;
    }

    /**
     * Scans the started intents from index from onward. Returns the charge id of the first one
     * aimed at PaymentActivity, or null while there is none.
     */
    private static String order(Host host, int from) {
        for (int i = from; i < host.started.size(); i++) {
            Intent intent = host.started.get(i);
            // Intents without a component are skipped, because only an explicit start of
            // PaymentActivity is matched.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                // The charge extra is parsed as a JSON string, and its id field is returned as the
                // order id.
                return JsonParser.parseString(intent.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    /** Waits for the toast. */
    static void toast(Host host, String text) throws InterruptedException {
        // Compares only against the latest toast, so an older toast with the same text does not
        // count once another has replaced it.
        Ui.until(host, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap, half a second after the last one (the app drops a second tap within 0.5 s as a double tap). */
    static void tap(Activity a, String text) throws InterruptedException {
        Thread.sleep(500);
        Taps.click(a, text);
    }

    /**
     * Same 500 ms pause as the text variant, then taps the view with the given id.
     */
    static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(500);
        Ui.tap(a, id);
    }
}
