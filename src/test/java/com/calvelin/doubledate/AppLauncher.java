package com.calvelin.doubledate;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app from the manifest's launcher through the splash and prints the
 * screen that shows and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Host host = new Host();
        host.launch();
        Activity shown = host.run(Long.getLong("start.millis", 6000));
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("  " + text);
        }
    }
}
