/*
 * Launches the app with the guide skipped and checks that a repeating two-hour alarm targets
 * HxBackgroundService. It then clears the service starts made during launch, sends BOOT_COMPLETED,
 * and checks that the broadcast starts the service with the action passed as an extra.
 */
package com.calvelin.doubledate;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.service.backgroud.HxBackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    /** The chat service keeps a 2-hour alarm to restart itself, and a system broadcast starts it. */
    @Test
    public void serviceSchedulesItsAlarmAndABroadcastStartsIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Skipping the guide page lets the launch run through the splash.
        AppPreferences.getInstance(app).putBoolean("first_welcome_2.0", false);
        Host host = new Host();
        host.launch();
        host.run(3000);
        // The earliest scheduled alarm must be the service's repeating one.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours.
        assertEquals(2 * 60 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(HxBackgroundService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // This drains every service start queued during launch, so the next one read comes from
        // the broadcast.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the starts of the app's own start
        }
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // 100 ms lets the receiver run and start the service.
        host.run(100);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HxBackgroundService.class.getName(), started.getComponent().getClassName());
        // The service learns why it was started through the action extra.
        assertEquals(Intent.ACTION_BOOT_COMPLETED, started.getStringExtra("action"));
    }
}
