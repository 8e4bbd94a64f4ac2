/*
 * Drives the Me tab against the backend. One registered user is visited and then poked by a second
 * user through direct backend calls. The first user's main screen is then opened on the Me tab.
 * The test goes from the tab into the visitors list and back, then into the pokes list. Each step
 * waits until the poker's nickname is shown before asserting.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.LikeUsersActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PokeUsersActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** The Me tab, its visitors and its pokes, after another user visited and poked me. */
    @Test
    public void meTabShowsMeAndLeadsToMyVisitorsAndPokers() throws Exception {
        String phone = Accounts.register("小绿");
        JsonObject me = Profiles.user(phone);
        JsonObject fan = Profiles.user(Accounts.register("阿紫"));
        Accounts.post("/v3/browse/store", "user_token", Profiles.token(fan), "item_type", "user", "item_id", me.get("id").getAsString());
        // The top-up is made in the poker's name before the poke call that follows.
        Profiles.topUp(fan, 100);
        Accounts.post("/v3/poke/storeV1", "user_token", Profiles.token(fan), "item_id", me.get("id").getAsString());
        Host host = new Host();
        MainActivity main = Accounts.main(host, phone);
        main.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        // Waits for the nickname instead of a fixed time, so the assertions below read a loaded
        // profile.
        Ui.until(host, () -> Host.texts(main).contains("小绿"));
        assertTrue(Host.texts(main).containsAll(Arrays.asList("小绿", me.get("ddId").getAsString(), "未认证", "+1")));
        // One visit was stored above, so the visitor counter must read exactly 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.browse_count_tv)).getText().toString());

        main.findViewById(R.id.browse_layout).performClick();
        Ui.until(host, () -> Host.texts(host.top()).contains("阿紫"));
        Activity shown = host.top();
        assertTrue(shown instanceof LikeUsersActivity);
        assertTrue(Host.texts(shown).contains("最近访客"));
        // Going back brings main to the top again, so the next click reaches its poke row.
        shown.onBackPressed();
        host.run(300);

        main.findViewById(R.id.poke_layout).performClick();
        Ui.until(host, () -> Host.texts(host.top()).contains("阿紫"));
        assertTrue(host.top() instanceof PokeUsersActivity);
        assertTrue(Host.texts(host.top()).contains("你被好感了1次"));
    }
}
