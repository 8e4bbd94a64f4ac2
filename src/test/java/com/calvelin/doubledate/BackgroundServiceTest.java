/*
 * Robolectric tests of the chat background service, read through shadows of the application:
 * alarms it scheduled, services it started and broadcasts it sent. The first test launches the app
 * and checks two things: a repeating alarm aimed at HxBackgroundService, and a boot-completed
 * broadcast that starts that service with the action as an extra. The second compares how many
 * CONNECTED_ACTION broadcasts one login produces before and after a second service instance is
 * created and destroyed.
 */
package com.calvelin.doubledate;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.blacklist.HxBroadcast;
import com.calvelin.doubledate.service.backgroud.HxBackgroundService;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    /** The chat service keeps a 2-hour alarm to restart itself, and a system broadcast starts it. */
    @Test
    public void serviceSchedulesItsAlarmAndABroadcastStartsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the launch so that the launched app already reads this stored value.
        AppPreferences.getInstance(app).putBoolean("first_welcome_2.0", false);
        Host host = new Host();
        host.launch();
        host.run(3000);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000.
        assertEquals(2 * 60 * 60 * 1000L, alarm.getIntervalMs());
        // The alarm's PendingIntent keeps the intent it wraps; its component must name the service
        // class.
        assertEquals(HxBackgroundService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Each call removes one recorded start, so this loop empties the list and the read after
        // the broadcast sees only what the broadcast caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the starts of the app's own start
        }
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Lets the main looper run the receiver of the broadcast before the started services are
        // read.
        host.run(100);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HxBackgroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_BOOT_COMPLETED, started.getStringExtra("action"));
    }

    /** A chat service that the system has destroyed relays no more chat events; the running one relays each once. */
    @Test
    public void aDestroyedServiceNoLongerRelaysChatEvents() {
        // Login's result is not checked here, only the broadcasts it causes.
        EMCallBack ignored = new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        ShadowLooper.idleMainLooper(); // the app binds its chat service
        long before = connectedRelays();
        EMChatManager.getInstance().login("someone", "secret", ignored);
        long live = connectedRelays() - before; // one relay for each chat service alive
        // Logs out so the second login starts from the same logged-out state as the first.
        EMChatManager.getInstance().logout(null);
        // A separate instance, created and destroyed; if it stayed registered after destroy, the
        // next login would add more relays than live.
        Robolectric.buildService(HxBackgroundService.class).create().destroy();
        before = connectedRelays();
        EMChatManager.getInstance().login("someone", "secret", ignored);
        assertEquals(live, connectedRelays() - before);
    }

    /**
     * Counts every CONNECTED_ACTION broadcast sent so far; the count only grows, so callers
     * compare differences.
     */
    private static long connectedRelays() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> HxBroadcast.CONNECTED_ACTION.equals(intent.getAction())).count();
    }
}
