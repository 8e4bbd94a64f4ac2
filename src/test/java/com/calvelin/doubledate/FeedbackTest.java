/*
 * Logs in a fresh user, opens Me → 意见反馈 and checks that a ChatActivity comes up. It then types and
 * sends a text there. Chats.last finally reads the message on the feedback account's side, and the
 * test checks its sender and body.
 */
package com.calvelin.doubledate;

import android.widget.EditText;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** Me → 意见反馈 opens the chat with the admins; the message reaches the feedback account. */
    @Test
    public void feedbackFromTheMeTabReachesTheAdmins() throws Exception {
        String phone = Accounts.register("小意");
        String myId = Profiles.user(phone).get("id").getAsString();
        Host host = new Host();
        MainActivity main = Accounts.main(host, phone);
        main.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        main.findViewById(R.id.feedback).performClick();
        // 500 ms of looper time lets the chat screen start; the assertion prints the top screen if
        // another one came up.
        host.run(500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof ChatActivity);
        ChatActivity chat = (ChatActivity) host.top();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("希望增加夜间模式");
        chat.findViewById(R.id.btn_send).performClick();
        host.run(1000);

        // The message must come from the user's own id and keep the typed text unchanged.
        EMMessage received = Chats.last("feedbackadmin", myId, myId);
        assertEquals(myId, received.getFrom());
        assertEquals("希望增加夜间模式", ((TextMessageBody) received.getBody()).getMessage());
    }
}
