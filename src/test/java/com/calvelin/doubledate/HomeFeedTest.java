package com.calvelin.doubledate;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.activity.HomeActivityFilterActivity;
import com.calvelin.doubledate.activity.MainActivity;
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
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        Activity main = Ui.until(host, () -> host.top() instanceof MainActivity);
        main.findViewById(R.id.tab_activity).performClick();
        Ui.until(host, () -> invites(main) != null && invites(main).getAdapter() != null && invites(main).getAdapter().getCount() >= 2);
        return main;
    }

    private static ListView invites(Activity main) {
        return (ListView) ((ViewGroup) main.findViewById(R.id.child_container)).findViewById(android.R.id.list);
    }

    @Test
    public void homeShowsOfficialCardsAndTheInviteTabOpensAnActivity() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        Host host = new Host();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        Activity main = Ui.until(host, () -> host.top() instanceof MainActivity && Host.texts(host.top()).contains("周末桌游匹配"));

        main.findViewById(R.id.tab_activity).performClick();
        Ui.until(host, () -> Host.texts(main).contains("周末一起吃火锅"));

        invites(main).getChildAt(0).findViewById(R.id.card).performClick();
        Activity info = Ui.until(host, () -> host.top() instanceof ActivityInfoActivity && Host.texts(host.top()).contains("周末一起吃火锅"));
        assertEquals(aid, info.getIntent().getStringExtra("aid"));
    }

    @Test
    public void filterSortsTheInvitesByTimeInsteadOfHeat() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String pair = Activities.pair(a, b);
        String older = Activities.publish(a, pair, "去爬山");
        String newer = Activities.publish(a, pair, "去看展");
        Accounts.post("/v3/like/store", "user_token", Activities.token(b), "item_type", "activity", "item_id", older);
        Host host = new Host();
        Activity main = inviteTab(host);
        assertEquals(older, invites(main).getAdapter().getItem(0));

        main.findViewById(R.id.filter).performClick();
        Activity filter = host.await(500);
        assertTrue(String.valueOf(filter), filter instanceof HomeActivityFilterActivity);
        assertTrue(((RadioButton) filter.findViewById(R.id.sort_hot)).isChecked());
        filter.findViewById(R.id.sort_time).performClick();
        filter.findViewById(R.id.finish_btn).performClick();
        Ui.until(host, () -> host.top() == main && newer.equals(invites(main).getAdapter().getItem(0)));
        assertEquals(older, invites(main).getAdapter().getItem(1));
    }
}
