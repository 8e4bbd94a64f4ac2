/*
 * Matches the user with another user, then reaches the success screen through Me, then matched
 * people, then the activity's row. The screen must show a score of 70 and the same-city reason.
 * Continue, after the first choice is picked, signs up again. It finishes the success screen and
 * opens match progress with status 2.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MatchedPeopleActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A match success shows the score and reason, and "continue" signs up for the next match. */
@RunWith(RobolectricTestRunner.class)
public class MatchSuccessTest {

    @Test
    public void successShowsScoreAndReasonAndContinues() throws Exception {
        JsonObject me = Officials.register("小成", 1);
        Officials.matchWithAWoman(me);
        Host host = new Host();
        MainActivity main = Accounts.main(host, me.get("phoneNum").getAsString());
        // Calls onTabClicked with the Me button directly instead of performing a click on it.
        main.onTabClicked(main.findViewById(R.id.btn_me));
        host.run(1000);
        Officials.tap(main, R.id.match_people);
        Activity list = Ui.until(host, () -> host.top() instanceof MatchedPeopleActivity && Host.texts(host.top()).contains("小美"));
        Officials.tap(list, "周末桌游匹配");
        // both in 北京市: 60 + 10
        Activity success = Ui.until(host, () -> host.top() instanceof OfficialActivityMatchSuccessActivity
                && Host.texts(host.top()).contains("70"));
        assertTrue(Host.texts(success).contains("你们在同一个城市"));

        Officials.tap(success, R.id.continue_btn);
        // The first choice (index 0) is picked before the progress screen is expected.
        Ui.pick(0);
        Ui.until(host, () -> host.top() instanceof OfficialActivityMatchActivity);
        assertTrue(success.isFinishing());
        assertEquals(2, Officials.lastJoinStatus(me));
    }
}
