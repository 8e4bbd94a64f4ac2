/*
 * Opens the match-failure screen from its deep-link URI with match_id=1, for a freshly registered
 * official user. The screen must show 20% profile completion. Its profile and verification buttons
 * must open their editors, and each editor is closed again afterwards. Pay-join, once it has a
 * click listener, must finish the page, open match progress and leave join status 2.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calvelin.doubledate.activity.InfoVerifyActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchFailActivity;
import com.calvelin.doubledate.activity.SettingsChangeBasicInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The match failure page (opened from its link) offers the profile, verification and joining again. */
@RunWith(RobolectricTestRunner.class)
public class MatchFailTest {

    @Test
    public void failurePageLeadsToProfileVerifyAndJoiningAgain() throws Exception {
        JsonObject me = Officials.register("小败", 1);
        Host host = new Host();
        Accounts.main(host, me.get("phoneNum").getAsString());
        // setClass pins the intent to the failure screen while keeping the URI and its match_id.
        Activity fail = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://app/official/match/fail?match_id=1"))
                .setClass(RuntimeEnvironment.getApplication(), OfficialActivityMatchFailActivity.class));
        // A freshly registered official user starts at 20% profile completion.
        assertTrue(Host.texts(fail).toString(), Host.texts(fail).contains("当前资料完成度20"));
        Officials.tap(fail, R.id.fill_user_info);
        assertTrue(host.run(500) instanceof SettingsChangeBasicInfoActivity);
        // Each child screen is finished, so the next tap lands on the failure page again.
        host.top().finish();
        Officials.tap(fail, R.id.verify_info);
        assertTrue(host.run(500) instanceof InfoVerifyActivity);
        host.top().finish();
        host.run(500);

        // Pay-join is tapped only once it has a click listener.
        Ui.until(host, () -> fail.findViewById(R.id.pay_join).hasOnClickListeners());
        Officials.tap(fail, R.id.pay_join);
        Ui.until(host, () -> host.top() instanceof OfficialActivityMatchActivity);
        assertTrue(fail.isFinishing());
        // Status 2 is the same value the sign-up tests expect after a successful join.
        assertEquals(2, Officials.lastJoinStatus(me));
    }
}
