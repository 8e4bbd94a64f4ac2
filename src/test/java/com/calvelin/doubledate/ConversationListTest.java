/*
 * Receives one message, opens the conversation list, long-presses its row and picks the first item
 * of the dialog that appears. It then checks that the row's text is gone from the screen and the
 * conversation is gone from the chat service.
 */
package com.calvelin.doubledate;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;

/** The conversation list: a long press deletes a conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConversationListTest {

    @Test
    public void aLongPressDeletesAConversation() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send(bId, aId, false, "在吗", aId);
        main.findViewById(R.id.btn_chat_group).performClick();
        Doubles.untilShown(host, "在吗");

        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // findContainingItemView climbs from the text view to the row that the RecyclerView owns,
        // which is the view that takes the long press.
        android.view.View row = list.findContainingItemView(Taps.find(main.getWindow().getDecorView(), "在吗"));
        row.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick fires the list's item listener for position 0 without a row view.
        dialog.getListView().performItemClick(null, 0, 0);
        host.run(500);
        assertFalse(Host.texts(main).contains("在吗"));
        // The chat service's conversation map loses bId too, not only the screen.
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(bId));
    }
}
