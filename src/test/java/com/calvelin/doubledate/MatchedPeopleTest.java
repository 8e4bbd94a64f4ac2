/*
 * Matches the user with another user and opens matched people from the Me tab. The list must show
 * the other person's name and the activity title, but not the user's own nickname.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MatchedPeopleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** Me, "matched people" lists whom I was matched with, and in which activity. */
@RunWith(RobolectricTestRunner.class)
public class MatchedPeopleTest {

    @Test
    public void listShowsThePersonIWasMatchedWith() throws Exception {
        JsonObject me = Officials.register("小配", 1);
        Officials.matchWithAWoman(me);
        Host host = new Host();
        MainActivity main = Accounts.main(host, me.get("phoneNum").getAsString());
        // The Me tab is switched by calling onTabClicked directly, then given time to load.
        main.onTabClicked(main.findViewById(R.id.btn_me));
        host.run(1000);
        Officials.tap(main, R.id.match_people);
        Activity list = Ui.until(host, () -> host.top() instanceof MatchedPeopleActivity
                && Host.texts(host.top()).containsAll(java.util.List.of("小美", "周末桌游匹配")));
        // The user's own nickname must be absent, so each entry names only the other side of the
        // match.
        assertFalse(Host.texts(list).contains("小配"));
    }
}
