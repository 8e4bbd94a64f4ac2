/*
 * Covers the home screen and its 邀约 tab for a logged-out user and for a logged-in one. The backend
 * gets activities first, sometimes with a like or another city. Each test then launches the app,
 * opens the tab and checks the list's rows, whose items are activity ids with the recommended
 * users in row 0. The filter screen is driven by its radio buttons and finish button, and the
 * tests check the changed order or the rows removed. inviteTab and invites are the shared ways
 * into the tab and its list.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.activity.HomeActivityFilterActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.views.RecommendUserView;
import com.calvelin.doubledate.config.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** Starts the app logged out; returns the main screen on its 邀约 tab. */
    private static Activity inviteTab(Host host) {
        // The welcome flag is turned off before launch, and the test then expects MainActivity to
        // come up on top.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        Activity main = Ui.until(host, () -> host.top() instanceof MainActivity);
        main.findViewById(R.id.tab_activity).performClick();
        // A count of at least two means at least one invite besides row 0, the recommended users.
        Ui.until(host, () -> invites(main) != null && invites(main).getAdapter() != null && invites(main).getAdapter().getCount() >= 2);
        return main;
    }

    private static ListView invites(Activity main) {
        // The list is looked up under child_container, so only the tab's own list is returned.
        return (ListView) ((ViewGroup) main.findViewById(R.id.child_container)).findViewById(android.R.id.list);
    }

    @Test
    public void homeShowsOfficialCardsAndTheInviteTabOpensAnActivity() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        Host host = new Host();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        // The home screen must show 周末桌游匹配 as one of its official cards before the tab is
        // switched.
        Activity main = Ui.until(host, () -> host.top() instanceof MainActivity && Host.texts(host.top()).contains("周末桌游匹配"));

        main.findViewById(R.id.tab_activity).performClick();
        Ui.until(host, () -> invites(main).getAdapter() != null && invites(main).getAdapter().getCount() > 1);
        invites(main).setSelection(1); // past row 0, the recommended users
        host.run(200);
        Ui.until(host, () -> Host.texts(main).contains("周末一起吃火锅"));

        // After setSelection(1), child 0 is the first invite row, because a ListView's children
        // are only the rows laid out.
        invites(main).getChildAt(0).findViewById(R.id.card).performClick();
        Activity info = Ui.until(host, () -> host.top() instanceof ActivityInfoActivity && Host.texts(host.top()).contains("周末一起吃火锅"));
        // The activity id reaches the detail screen as the aid extra.
        assertEquals(aid, info.getIntent().getStringExtra("aid"));
    }

    @Test
    public void filterSortsTheInvitesByTimeInsteadOfHeat() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String pair = Activities.pair(a, b);
        String older = Activities.publish(a, pair, "去爬山");
        String newer = Activities.publish(a, pair, "去看展");
        // The like gives the older activity more heat, so it leads under the default sort even
        // though it was published first.
        Accounts.post("/v3/like/store", "user_token", Activities.token(b), "item_type", "activity", "item_id", older);
        Host host = new Host();
        Activity main = inviteTab(host);
        // Item 1 is the first invite, right after the recommended users row.
        assertEquals(older, invites(main).getAdapter().getItem(1));

        main.findViewById(R.id.filter).performClick();
        // await is used instead of run so that network answers can arrive while the filter screen
        // starts.
        Activity filter = host.await(500);
        assertTrue(String.valueOf(filter), filter instanceof HomeActivityFilterActivity);
        // Sorting by heat is the preselected choice.
        assertTrue(((RadioButton) filter.findViewById(R.id.sort_hot)).isChecked());
        filter.findViewById(R.id.sort_time).performClick();
        filter.findViewById(R.id.finish_btn).performClick();
        // After the time sort, the newer activity leads and the older one follows at item 2.
        Ui.until(host, () -> host.top() == main && newer.equals(invites(main).getAdapter().getItem(1)));
        assertEquals(older, invites(main).getAdapter().getItem(2));
    }

    @Test
    public void sameCityFilterListsOnlyTheInvitesOfMyCity() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String pair = Activities.pair(a, b);
        String here = Activities.publish(a, pair, "去爬山");
        // This activity is stored in another city, so the same-city filter must drop it while
        // keeping the one published the usual way.
        String there = Accounts.post("/v3/activity/store", "user_token", Activities.token(a), "double_id", pair,
                "title", "吃饭", "detail", "去外滩", "city", "上海市", "address", "外滩", "channel_id", "1")
                .getAsJsonObject("data").get("id").getAsString();
        Host host = new Host();
        Activity main = inviteTab(host);
        // Before filtering, both cities are listed.
        Ui.until(host, () -> rows(main).contains(there));

        main.findViewById(R.id.filter).performClick();
        Activity filter = host.await(500);
        filter.findViewById(R.id.address_same_city_rb).performClick();
        filter.findViewById(R.id.finish_btn).performClick();
        Ui.until(host, () -> host.top() == main && rows(main).contains(here) && !rows(main).contains(there));
    }

    /** The first row of the invites shows recommended users; one of them leads to a partner request. */
    @Test
    public void recommendedUsersLeadToAPartnerRequest() throws Exception {
        String me = Accounts.register("小明");
        Accounts.register("小亮");
        Host host = new Host();
        Accounts.startLoggedIn(host, me);
        Activity main = host.find(MainActivity.class);
        main.findViewById(R.id.tab_activity).performClick();
        // The recommended users row must be laid out as child 0 and show 小亮, who was registered
        // besides me.
        Ui.until(host, () -> invites(main).getChildAt(0) instanceof RecommendUserView
                && Host.texts(invites(main).getChildAt(0)).contains("小亮"));

        RecyclerView strip = invites(main).getChildAt(0).findViewById(R.id.recommend_user_list);
        // The test relies on the strip's first entry opening a profile that offers 添加玩伴.
        strip.getChildAt(0).performClick();
        Activity profile = Ui.until(host, () -> host.top() instanceof PersonalProfileActivity
                && Taps.find(host.top().getWindow().getDecorView(), "添加玩伴") != null);
        Taps.click(profile, "添加玩伴");
        Ui.until(host, () -> host.top() instanceof SendRequestActivity);
    }

    private static java.util.List<Object> rows(Activity main) {
        java.util.List<Object> rows = new java.util.ArrayList<>();
        // The adapter is checked again on every pass; with no adapter, the result is an empty
        // list.
        for (int i = 0; invites(main).getAdapter() != null && i < invites(main).getAdapter().getCount(); i++) {
            rows.add(invites(main).getAdapter().getItem(i));
        }
        return rows;
    }
}
