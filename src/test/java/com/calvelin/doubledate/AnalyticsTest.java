/*
 * Opens another user's profile as a fresh user, stays two seconds, and leaves with the back
 * button. It then checks the backend's datac notes for a browse record that names the viewed
 * user's id and has android in its public field.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** Leaving a profile records the visit and its duration with the data collector (here the local backend). */
    @Test
    public void leavingAProfileRecordsTheBrowse() throws Exception {
        JsonObject other = Profiles.user(Accounts.register("阿数"));
        Host host = new Host();
        PersonalProfileActivity profile = Profiles.profile(host, Accounts.register("小数"), other);
        // Two seconds on the page give the visit a duration.
        host.run(2000);
        profile.findViewById(R.id.back_im).performClick();
        host.run(300);
        // The record arrives asynchronously after leaving, so the test waits instead of reading at
        // once.
        Ui.until(host, () -> Backend.notes("datac").stream().anyMatch(r -> "browse".equals(r.get("type"))));
        Map<String, String> record = Backend.notes("datac").stream().filter(r -> "browse".equals(r.get("type"))).findFirst().get();
        // The data field is JSON text, so the id is matched as a quoted string, for example
        // "id":"42".
        assertTrue(record.get("data").contains("\"id\":\"" + other.get("id").getAsString() + "\""));
        assertTrue(record.get("public").contains("android"));
    }
}
