/*
 * Joins match 1 through the API with amount 0, then opens the official activity from home, where
 * the button reads 匹配中.... Tapping that button opens the progress screen. The screen lists the
 * five questions and the 40% of profile still needed. The profile prompt then opens the basic-info
 * editor.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.calvelin.doubledate.activity.SettingsChangeBasicInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Following the matching: what is still missing (profile below 60%, questions) and the way to fill it. */
@RunWith(RobolectricTestRunner.class)
public class MatchProgressTest {

    @Test
    public void matchingShowsWhatIsMissingAndOpensTheProfile() throws Exception {
        JsonObject me = Officials.register("小进", 1);
        // Joining through the API first puts the activity into the state the 匹配中... button
        // reflects.
        Officials.call(me, "/v3/match/join", "match_id", "1", "amount", "0");
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Accounts.main(host, me.get("phoneNum").getAsString()), "周末桌游匹配");
        Ui.until(host, () -> Host.texts(a).contains("匹配中..."));
        Officials.tap(a, "匹配中...");
        OfficialActivityMatchActivity m = (OfficialActivityMatchActivity) Ui.until(host,
                () -> host.top() instanceof OfficialActivityMatchActivity && Host.texts(host.top()).contains("只需要完成5道问题"));
        // nickname and city of ten profile fields: 20%, 40 points below 60
        assertTrue(Host.texts(m).toString(), Host.texts(m).contains("还需要补充40%资料"));
        // The missing-profile line itself is the tap target that opens the basic-info editor.
        Officials.tap(m, "还需要补充40%资料");
        assertTrue(host.run(500) instanceof SettingsChangeBasicInfoActivity);
    }
}
