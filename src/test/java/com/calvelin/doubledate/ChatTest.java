/*
 * Walks one-to-one chat from end to end. A message from another user appears in the conversation
 * list with the sender's name, and tapping it opens the chat. A typed reply is sent, clears the
 * input, and is found as the last message in the other user's copy of the conversation. A second
 * message that arrives while the chat is open counts as read, so leaving the chat shows it in the
 * list without the unread mark.
 */
package com.calvelin.doubledate;

import android.view.View;
import android.widget.EditText;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** One-to-one chat, reached from the conversation list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatTest {

    @Test
    public void aReceivedMessageIsListedOpensTheChatAndTheReplyReachesTheSender() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send(bId, aId, false, "周末一起打球吗", aId);

        // The tab button brings up the list that the next wait reads.
        main.findViewById(R.id.btn_chat_group).performClick();
        Ui.until(host, () -> Host.texts(main).contains("小红") && Host.texts(main).contains("周末一起打球吗"));
        Taps.click(main, "周末一起打球吗");
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        Doubles.untilShown(host, "周末一起打球吗");

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("好啊");
        chat.findViewById(R.id.btn_send).performClick();
        Doubles.untilShown(host, "好啊");
        // The input is empty after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        // Read as bId, so the reply reached the receiver and names the app user as sender.
        EMMessage last = Chats.last(bId, aId, aId);
        assertEquals(aId, last.getFrom());
        assertEquals("好啊", ((TextMessageBody) last.getBody()).getMessage());

        // a message received while the chat is shown is read: the list shows no unread mark once the chat is left
        Chats.send(bId, aId, false, "几点见", aId);
        Ui.until(host, () -> Host.texts(chat).contains("几点见"));
        host.back();
        Ui.until(host, () -> host.top() == main && Host.texts(main).contains("几点见"));
        // INVISIBLE, not GONE, is the state the list leaves the mark in for a read chat.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unread_red_point).getVisibility());
    }
}
