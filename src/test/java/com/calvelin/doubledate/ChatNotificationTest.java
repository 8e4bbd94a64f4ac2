/*
 * Checks when an incoming message posts a notification. The app's process is set to background
 * importance through the ActivityManager shadow. A message from one user must then post a
 * notification titled with the sender's name and holding the text. After the notifications are
 * cleared and a second sender's chat is muted, a message from that sender must post none.
 */
package com.calvelin.doubledate;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.utils.NotifyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Message notifications: a new message outside its chat posts one, unless the chat is muted. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    @Test
    public void aNewMessagePostsANotificationUnlessTheChatIsMuted() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红"), c = Accounts.register("小刚");
        String aId = Chats.id(a), bId = Chats.id(b), cId = Chats.id(c);
        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // the user leaves the app (home): its process is no longer in the foreground
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 1, null);
        // Background importance is what makes the app count as not in the foreground; the pid 1
        // and the null package list only fill the constructor.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        Chats.send(bId, aId, false, "周末有空吗", aId);
        // The first message's notification is read only once the manager holds one.
        Ui.until(host, () -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("小红", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("周末有空吗", shadowOf(shown.get(0)).getContentText());

        // Cleared so the count below sees only what the muted chat might post.
        manager.cancelAll();
        // Only cId's chat is changed; bId's chat keeps its setting.
        NotifyPreferences.setNotifyEnabled(main, cId, false, true);
        Chats.send(cId, aId, false, "在吗", aId);
        // A fixed wait, since a notification that never comes cannot be waited for; 1.5 seconds
        // limits the check.
        host.await(1500);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
