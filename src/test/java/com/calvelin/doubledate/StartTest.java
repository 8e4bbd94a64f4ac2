/*
 * Checks a normal start: with the welcome guide marked as seen, the app is launched and the host
 * runs for 6000 ms of its clock. Afterwards the top activity must be the main screen, with its
 * home button selected and a HomeFragment in fragment_container.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.calvelin.doubledate.activity.HomeFragment;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.config.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMainScreenOnItsHomeTab() {
        // Without this flag the launch goes to the welcome guide instead, as WelcomeTest shows.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        Host host = new Host();
        host.launch();
        Activity shown = host.run(6000);
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        assertTrue(shown.findViewById(R.id.btn_home).isSelected());
        assertTrue(((FragmentActivity) shown).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }
}
