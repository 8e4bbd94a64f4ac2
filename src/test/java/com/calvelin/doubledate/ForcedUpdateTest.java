/*
 * Starts the splash screen with an update offer that must be forced, then checks the dialog and
 * what its only button does. The two-button row must be hidden, leaving 我要升级 alone. Tapping it
 * must start an ACTION_VIEW Intent for the download URL and finish the splash screen.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update the app: a forced update offers only 我要升级, which opens the download and closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {

    @Test
    public void aForcedUpdateOpensTheDownloadAndClosesTheApp() throws Exception {
        Host host = new Host();
        Activity splash = UpdateTest.splashWithUpdate(host, "2016060101");
        // A forced update hides the row with two buttons, so the user cannot dismiss the offer.
        assertEquals(View.GONE, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.double_btn_Ll).getVisibility());
        assertEquals("我要升级", UpdateTest.text(R.id.single_btn_tv));
        Ui.tapDialog(R.id.single_btn_tv);
        // The tap's posted work runs here, before the started Intent is read.
        ShadowLooper.idleMainLooper();

        // The download is handled by another app, so it is read as the next Intent the application
        // started, not as a screen on the Host's stack.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://download.example/doubledate.apk", view.getDataString());
        // Finishing the splash screen is what closes the app.
        assertTrue(splash.isFinishing());
    }
}
