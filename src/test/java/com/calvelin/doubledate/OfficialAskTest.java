/*
 * Registers a male user, opens the board game activity from Home and taps ask. A chat with the
 * service account must open, with a greeting that names the activity.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.OfficialActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Asking about an official activity opens the chat with the service account, the question prefilled. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAskTest {

    @Test
    public void askOpensTheServiceChatAboutTheActivity() throws Exception {
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host,
                Accounts.main(host, Officials.register("小问", 1).get("phoneNum").getAsString()), "周末桌游匹配");
        Officials.tap(a, R.id.consult);
        Activity chat = Ui.until(host, () -> host.top() instanceof ChatActivity);
        // The chat partner comes from the intent extra userId, which must be feedbackadmin.
        assertEquals("feedbackadmin", chat.getIntent().getStringExtra("userId"));
        // Runs the host before reading the texts, so the prefilled message has been laid out. Only
        // its start is fixed here, so a prefix match is used.
        host.run(500);
        assertTrue(Host.texts(chat).toString(), Host.texts(chat).stream().anyMatch(t -> t.startsWith("Hello，你感兴趣的活动是”周末桌游匹配“")));
    }
}
