/*
 * Holds two UI tests run against the backend. The first registers users with doubles, publishes an
 * activity for user a and logs in as a. It then invites c from c's profile and follows the
 * invite's chat link to a's created activities. Next it opens c's double space and adds an
 * impression there, which the impression API then returns. The second stores an activity with no
 * title straight through the API. It checks that the created-activities screen for another user
 * still lists that activity by its detail text.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calvelin.doubledate.activity.AddDoubleImpressionActivity;
import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.SettingsActivitiesActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite a user to my activities from the user's profile; the invite's link lists the activities I created;
 * add an impression to someone's double.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteImpressionTest {

    @Test
    public void inviteLinksMyActivitiesAndAnImpressionGoesToADouble() throws Exception {
        // a and b form the double that publishes the activity the invite link must later list.
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        String c = Accounts.register("小绿");
        // cd is the id of c's double; its space is where the impression gets added.
        String cd = Activities.pair(c, Accounts.register("小紫"));
        // The profile and the created-activities screen are addressed by user id, not by phone.
        String cId = Activities.login(c).get("id").getAsString();
        Host host = new Host();
        Accounts.startLoggedIn(host, a);

        // the invite, confirmed the first time
        PersonalProfileActivity.launchByUid(host.find(MainActivity.class), cId, PersonalProfileActivity.TYPE_OTHER);
        Activity profile = Ui.until(host, () -> host.top() instanceof PersonalProfileActivity && Host.texts(host.top()).contains("邀请"));
        Taps.click(profile, "邀请");
        Thread.sleep(600); // the app drops a second tap within half a second
        // Confirms the invite dialog with its right button; the success toast that follows shows
        // the request went through.
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> "邀请发送成功,等待回应ing!".equals(ShadowToast.getTextOfLatestToast()));

        // the invite in our chat links to my created activities
        Taps.click(profile, "聊天");
        ListView messages = Ui.until(host, () -> host.top() instanceof ChatActivity
                && ((ListView) host.top().findViewById(R.id.list)).getChildCount() > 0).findViewById(R.id.list);
        // The last row of the chat list is taken to be the invite just sent.
        messages.getChildAt(messages.getChildCount() - 1).performClick();
        // The click fires an implicit intent. The test resolves it through the package manager and
        // starts the resolved activity on the host itself. If nothing resolves, the null result
        // makes the next line throw.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        host.start(link.setClassName(target.packageName, target.name));
        // Both the heading for someone else's activities and the title published for a must
        // appear.
        Ui.until(host, () -> host.top() instanceof SettingsActivitiesActivity
                && Host.texts(host.top()).containsAll(java.util.List.of("TA发起的活动", "周末一起吃火锅")));

        // an impression of the other double, from its space
        DoubleSpaceActivity.start(host.top(), cd);
        Activity space = Ui.until(host, () -> host.top() instanceof DoubleSpaceActivity);
        View shown = space.findViewById(R.id.impression_view); // in the list's header
        // With no impressions yet, the header shows this placeholder, and the placeholder is also
        // the tap target that opens the add screen.
        Ui.until(host, () -> Host.texts(shown).contains("暂无Double印象"));
        Taps.find(shown, "暂无Double印象").performClick();
        Activity add = Ui.until(host, () -> host.top() instanceof AddDoubleImpressionActivity);
        ((EditText) add.findViewById(R.id.add_comment_et)).setText("两只爱笑的人");
        Ui.tap(add, R.id.add);
        // The same half-second guard against a dropped second tap applies before confirming.
        Thread.sleep(600);
        Ui.tapDialog(R.id.right_btn_tv);
        // The add screen finishing together with the toast marks the save.
        Ui.until(host, () -> add.isFinishing() && "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The API is queried by item_type double and the double's id; exactly one impression must
        // hold the typed text.
        JsonArray impressions = Accounts.post("/v3/impression/index", "item_type", "double", "item_id", cd).getAsJsonArray("data");
        assertEquals(1, impressions.size());
        assertTrue(impressions.toString(), impressions.toString().contains("两只爱笑的人"));
    }

    @Test
    public void someonesCreatedActivitiesListOneMadeWithoutATitle() throws Exception {
        String a = Accounts.register("小红");
        // as the create screen sends it: no title
        Accounts.post("/v3/activity/store", "user_token", Activities.token(a), "double_id",
                Activities.pair(a, Accounts.register("小蓝")), "detail", "周末一起吃火锅", "city", "北京市", "address", "三里屯");
        Host host = new Host();
        host.start(new Intent(Ui.startMain(host), SettingsActivitiesActivity.class)
                .putExtra(SettingsActivitiesActivity.EXTRA_OTHER_USER_ID, Activities.login(a).get("id").getAsString()));
        // No title was sent, so the list is expected to show the activity by its detail text.
        Ui.until(host, () -> host.top() instanceof SettingsActivitiesActivity && Host.texts(host.top()).contains("周末一起吃火锅"));
    }
}
