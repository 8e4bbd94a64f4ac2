/*
 * Robolectric tests of MainActivity. A cold launch must end on the main screen with the home tab
 * selected and HomeFragment in the container. The "conflict" extra must show a dialog titled 下线通知,
 * both for a freshly created main screen and for the running one, which stays on top. A
 * group-invitation broadcast must reach GROUP_CHANGE receivers only after a delay, shown by
 * receiving nothing at 100 ms and one intent after a further 3000 ms.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.HomeFragment;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.blacklist.HxBroadcast;
import com.calvelin.doubledate.config.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMainScreenOnItsHomeTab() {
        // Stored before the launch so the start reads it.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        Host host = new Host();
        host.launch();
        // The failure message shows which activity was on top if it is not MainActivity.
        Activity shown = host.run(6000);
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        assertTrue(shown.findViewById(R.id.btn_home).isSelected());
        assertTrue(((FragmentActivity) shown).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    /** A main screen opened for a login on another device shows the notice over its home tab. */
    @Test
    public void aMainScreenOpenedForALoginElsewhereShowsTheNotice() {
        Host host = new Host();
        Activity main = Ui.startMain(host);
        // The first main screen is finished first so that the conflict intent below creates a new
        // MainActivity rather than reaching a running one.
        main.finish();
        host.run(100);
        Activity opened = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("conflict", true));
        host.run(500);
        assertTrue(opened.findViewById(R.id.btn_home).isSelected());
        assertEquals("下线通知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
    }

    /** The running main screen, handed a login elsewhere, shows the notice too. */
    @Test
    public void theRunningMainScreenShowsTheNoticeOfANewIntent() {
        Host host = new Host();
        Activity main = Ui.startMain(host);
        main.startActivity(new Intent(main, MainActivity.class).putExtra("conflict", true));
        host.run(500);
        // The top is still the original instance, so the conflict intent reached the running
        // screen instead of opening a second one.
        assertTrue(host.top() == main);
        assertEquals("下线通知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
    }

    /** A group invitation tells the group screens three seconds later, and the main screen goes on meanwhile. */
    @Test
    public void aGroupInvitationReachesTheGroupScreensLater() {
        Host host = new Host();
        Activity main = Ui.startMain(host);
        List<Intent> changes = new ArrayList<>();
        // Records every GROUP_CHANGE intent so the test can count how many arrive and when.
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent);
            }
        }, new IntentFilter("GROUP_CHANGE"));
        HxBroadcast.sendBroadcastWithParams(main, HxBroadcast.GROUP_INVITATION_RECEIVE_ACTION, "group1", "周六吃火锅", "小明", "");
        host.run(100);
        // At 100 ms after the broadcast nothing has been relayed yet.
        assertTrue(changes.isEmpty());
        host.run(3000);
        // After a total of 3100 ms exactly one change has arrived, so it is relayed once and not
        // repeated.
        assertEquals(1, changes.size());
    }
}
