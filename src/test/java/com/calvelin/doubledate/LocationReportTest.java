/*
 * Checks that logging in stores the device location for the user. The latitude and longitude are
 * supplied through system properties before the login. The stored values are then read straight
 * out of the backend's in-memory store by reflection, since nothing returns them over the API. The
 * properties are cleared in a finally block, so a failing assertion does not leave them set for
 * later tests in the same JVM.
 */
package com.calvelin.doubledate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The location report at login (a class of its own: it logs in). */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {

    /** At login the device's location is stored for the user. */
    @Test
    public void theLocationIsReportedAtLogin() throws Exception {
        String phone = Accounts.register("定位");
        String id = Profiles.user(phone).get("id").getAsString();
        System.setProperty("location.latitude", "31.2304");
        System.setProperty("location.longitude", "121.4737");
        try {
            Host host = new Host();
            Accounts.startLoggedIn(host, phone);
            // The condition is on the stored latitude; the longitude is then read once, on the
            // expectation that both are stored together.
            Ui.until(host, () -> "31.2304".equals(coord(id, "latitude")));
            assertEquals("121.4737", coord(id, "longitude"));
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
        }
    }

    /** A coordinate the backend keeps for the user (no endpoint reads them back). */
    private static String coord(String userId, String name) {
        try {
            // Walks the static Backend.store, then its users map keyed by user id, then the named
            // field on that user. An unknown user id gives a NullPointerException at the next
            // getClass, not the IllegalStateException below.
            Field store = Backend.class.getDeclaredField("store");
            store.setAccessible(true);
            Object s = store.get(null);
            Field users = s.getClass().getDeclaredField("users");
            users.setAccessible(true);
            Object user = ((Map<?, ?>) users.get(s)).get(userId);
            Field f = user.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast requires the coordinate field to be a String.
            return (String) f.get(user);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
