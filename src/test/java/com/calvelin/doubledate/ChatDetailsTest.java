/*
 * Opens a chat with another user, moves to its details screen and checks three actions in turn.
 * Muting stores the chat's notify preference. Blacklisting adds the other user to the blacklist
 * and keeps that user's later messages out of the conversation. Deleting the history returns to
 * the main screen with the conversation gone. Messages arrive through Chats.send, which logs in as
 * the sender and back again, so each one reaches the app as another user's message would.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.ChatDetailsActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.NotifyPreferences;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The details of a single chat: mute, blacklist, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatDetailsTest {

    @Test
    public void theDetailsMuteBlacklistAndDeleteTheChat() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send(bId, aId, false, "你好", aId);
        ChatActivity.start(main, bId);
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        Doubles.untilShown(host, "你好");
        chat.findViewById(R.id.right_btn).performClick();
        ChatDetailsActivity details = Doubles.until(host, ChatDetailsActivity.class);
        Doubles.untilShown(host, "小红");

        details.findViewById(R.id.no_notify_btn).performClick();
        assertTrue(NotifyPreferences.isNotifyEnabled(details, bId, false));

        details.findViewById(R.id.add_to_blacklist).performClick();
        Doubles.clickInDialog("确定");
        // The delay lets the blacklist change settle before it is read.
        host.run(200);
        assertTrue(ChatFacade.getInstance().getBlacklist().contains(bId));
        // Sent after blacklisting; after the wait the last message is still 你好, so this one was
        // not kept.
        Chats.send(bId, aId, false, "还在吗", aId);
        host.run(500);
        EMMessage last = ChatHelper.getConversation2(bId).getLastMessage();
        assertEquals("你好", ((TextMessageBody) last.getBody()).getMessage());

        Taps.click(details, "删除聊天记录");
        Ui.tapDialog(R.id.right_btn_tv); // 删除聊天记录 (the title says it too)
        Doubles.until(host, MainActivity.class);
        // The conversation with bId is missing from the full set, not merely emptied.
        assertFalse(ChatHelper.getAllConversations2().containsKey(bId));
    }
}
