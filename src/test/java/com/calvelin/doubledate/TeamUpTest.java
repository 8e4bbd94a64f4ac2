/*
 * Registers users, pairs me with 小伴 and lets a second pair join activity 2, then opens that
 * activity's team-up page through its link as me. It waits for the details and opens the partner
 * drawer from the partner photo. It picks the only partner offered and waits for the teaming view
 * to show them, then enters the group and expects a chat screen showing 城市夜跑.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.RecommendActivityActivity;
import com.calvelin.doubledate.views.drawer.DrawerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;


/** The team-up page of an official activity (opened from its link): details, my partners offered in the drawer,
 *  the team with the picked one, and its group with the double that joined before. */
@RunWith(RobolectricTestRunner.class)
public class TeamUpTest {

    @Test
    public void teamUpShowsTheActivityAndOffersMyPartnersInTheDrawer() throws Exception {
        JsonObject me = Officials.register("小队", 1);
        JsonObject partner = Officials.register("小伴", 1);
        Doubles.pair(me, partner);
        JsonObject other = Officials.register("小跑", 1);
        Officials.call(other, "/v3/officialActivity/doubleJoin", "activity_id", "2",
                "double_id", Doubles.pair(other, Officials.register("小步", 1)));
        Host host = new Host();
        Accounts.main(host, me.get("phoneNum").getAsString());
        // The VIEW intent carries the link's uri, with activity_id=2 in its query, and names
        // RecommendActivityActivity directly so that the host starts that screen.
        Activity team = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://app/activity/recommend?activity_id=2"))
                .setClass(RuntimeEnvironment.getApplication(), RecommendActivityActivity.class));
        Ui.until(host, () -> Host.texts(team).containsAll(List.of("每周三晚上", "滨江步道", "20元", "两人一组")));

        Officials.tap(team, R.id.photo_partner);
        Ui.until(host, () -> ((DrawerView) team.findViewById(R.id.drawer_view)).isOpen());
        ListView partners = (ListView) ((ViewGroup) team.findViewById(R.id.drawer_container)).getChildAt(0);
        // Exactly one entry: only the partner paired with me, not the members of the other double.
        assertEquals(1, partners.getAdapter().getCount());
        assertEquals("小伴", partners.getAdapter().getItem(0));

        partners.performItemClick(null, 0, 0);
        Ui.until(host, () -> team.findViewById(R.id.we_teaming).getVisibility() == View.VISIBLE
                && Host.texts(team.findViewById(R.id.double_view1)).contains("小伴"));
        Officials.tap(team, R.id.enter_group_btn);
        // Ui.until returns the top activity, which is the ChatActivity once the condition holds.
        Activity chat = Ui.until(host, () -> host.top() instanceof ChatActivity);
        Ui.until(host, () -> Host.texts(chat).contains("城市夜跑"));
    }
}
