/*
 * Opens a chat, presses the location button and sends from the map screen. It then checks that the
 * other user's conversation ends with a location message that carries the expected address.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.BaiduMapActivity;
import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Send a location: the chat's location button opens the map on "my location"; 发送 sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatLocationTest {

    @Test
    public void theMapSendsMyLocationIntoTheChat() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        ChatActivity.start(main, bId);
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        chat.findViewById(R.id.btn_location).performClick();
        BaiduMapActivity map = Doubles.until(host, BaiduMapActivity.class);
        // A fixed one-second wait, with no condition, before 发送 is tapped on the map screen.
        host.await(1000);
        Taps.click(map, "发送");
        Doubles.until(host, ChatActivity.class);
        // The send must succeed on the app user's side before Chats.last switches the login to
        // read the receiver's copy.
        Ui.until(host, () -> EMChatManager.getInstance().getConversation(bId).getLastMessage() != null
                && EMChatManager.getInstance().getConversation(bId).getLastMessage().status == EMMessage.Status.SUCCESS);

        // Read while logged in as bId, the conversation with aId holds what the app user sent.
        EMMessage last = Chats.last(bId, aId, aId);
        assertEquals(EMMessage.Type.LOCATION, last.getType());
        assertEquals("北京市东城区东长安街", ((LocationMessageBody) last.getBody()).getAddress());
    }
}
