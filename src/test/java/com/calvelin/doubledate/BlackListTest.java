/*
 * Blocks b for a through ChatFacade, skipping the UI, then opens Settings, taps 黑名单, and waits for
 * b's name. It removes the first row, then checks that both the list and the facade's own
 * blacklist are empty.
 */
package com.calvelin.doubledate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.activity.BlackListActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SettingActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist: Settings -> 黑名单 lists the blocked users, and removes one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BlackListTest {

    @Test
    public void theBlacklistListsABlockedUserAndRemovesIt() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        // The blacklist stores users by the id Chats.id gives, not by phone number.
        String bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        // Only the list screen and the removal go through the UI; the block is set directly.
        ChatFacade.getInstance().setUserBlacklisted(bId, true);

        main.startActivity(new Intent(main, SettingActivity.class));
        Doubles.until(host, SettingActivity.class).findViewById(R.id.blacklist).performClick();
        BlackListActivity list = Doubles.until(host, BlackListActivity.class);
        Doubles.untilShown(host, "小红");

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.blacklist);
        rows.getChildAt(0).findViewById(R.id.remove).performClick();
        // Half a second lets the removal reach the adapter.
        host.run(500);
        assertEquals(0, rows.getAdapter().getItemCount());
        // Removing a user in the UI must also clear the facade's own list.
        assertTrue(ChatFacade.getInstance().getBlacklist().isEmpty());
    }
}
