/*
 * Long-presses a received text in an open chat and uses the context menu twice. Copy puts the text
 * on the clipboard. Delete removes it from the screen, from the list adapter and from the stored
 * conversation. Two messages are sent so that one remains after the delete, which lets the counts
 * tell a single deletion from a cleared chat.
 */
package com.calvelin.doubledate;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.ContextMenu;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.blacklist.ChatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Act on a message: a long press opens the menu that copies or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatMessageMenuTest {

    @Test
    public void aLongPressCopiesOrDeletesATextMessage() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红");
        String aId = Chats.id(a), bId = Chats.id(b);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        Chats.send(bId, aId, false, "明天见", aId);
        Chats.send(bId, aId, false, "带上球拍", aId);
        ChatActivity.start(main, bId);
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        Doubles.untilShown(host, "明天见");
        ListView list = (ListView) chat.findViewById(R.id.list);
        // Both received messages are in the adapter before any action.
        assertEquals(2, list.getAdapter().getCount());

        Taps.find(chat.getWindow().getDecorView(), "明天见").performLongClick();
        Taps.click(Doubles.until(host, ContextMenu.class), "复制消息");
        // Lets the copy finish before the clipboard is read.
        host.run(500);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天见", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The text view is looked up again rather than reused for the second long press.
        Taps.find(chat.getWindow().getDecorView(), "明天见").performLongClick();
        Taps.click(Doubles.until(host, ContextMenu.class), "删除消息");
        host.run(500);
        assertFalse(Host.texts(chat).contains("明天见"));
        assertEquals(1, list.getAdapter().getCount());
        // The stored count drops too, so the delete reaches storage, not only the adapter.
        assertEquals(1, ChatHelper.getConversation2(bId).getMsgCount());
    }
}
