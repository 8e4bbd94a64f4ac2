/*
 * Registers a user and opens the main screen signed in as that user. It then has the
 * "message_system" account send that user a message with the extra pairs category and nickname,
 * and follows the chat tab's 系统消息 entry to the screen that lists it.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SystemMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** System messages: Messages -> 系统消息 lists what the "message_system" account sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SystemMsgTest {

    @Test
    public void theSystemTabListsTheSystemMessages() throws Exception {
        String a = Accounts.register("小明");
        String aId = Chats.id(a);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send("message_system", aId, false, "你的资料已通过审核", aId, "category", "system", "nickname", "小聚");
        main.findViewById(R.id.btn_chat_group).performClick();
        // Waits for the entry first, since Taps.click fails at once when no view shows the text.
        Doubles.untilShown(host, "系统消息");
        Taps.click(main, "系统消息");
        SystemMsgActivity messages = Doubles.until(host, SystemMsgActivity.class);
        Doubles.untilShown(host, "你的资料已通过审核");
        assertTrue(Host.texts(messages).contains("小聚"));
    }
}
