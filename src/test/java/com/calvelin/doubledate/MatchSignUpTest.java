/*
 * Taps free sign-up on the official activity and expects the match progress screen with join
 * status 2. Going back must then return the same activity instance, whose button must now read
 * 匹配中....
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Free sign-up for matching. */
@RunWith(RobolectricTestRunner.class)
public class MatchSignUpTest {

    @Test
    public void signUpOpensMatchingAndTheActivityShowsIt() throws Exception {
        JsonObject me = Officials.register("小报", 1);
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Accounts.main(host, me.get("phoneNum").getAsString()), "周末桌游匹配");
        Officials.tap(a, "报名匹配");
        Ui.until(host, () -> host.top() instanceof OfficialActivityMatchActivity);
        assertEquals(2, Officials.lastJoinStatus(me));

        // Going back from progress must reveal the original activity, not a new copy of it.
        assertSame(a, host.back());
        Ui.until(host, () -> Host.texts(a).contains("匹配中..."));
    }
}
