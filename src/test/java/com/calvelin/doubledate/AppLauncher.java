/*
 * A runnable entry point with no assertions: its output is the printed class name and texts of
 * each screen reached, with an extra step for the guide page.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.webkit.WebView;

import com.calvelin.doubledate.activity.WelcomeActivity;
import com.calvelin.doubledate.js.JavaScriptObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app from the manifest's launcher through the splash and prints each
 * screen that shows and its texts. On the first run that is the guide page; its button (the page's
 * call into the "myObj" bridge) leads on through the splash to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Host host = new Host();
        host.launch();
        // The run length can be set with -Dstart.millis; the default is 6000 ms.
        Activity shown = print(host.run(Long.getLong("start.millis", 6000)));
        // Only the guide page needs the extra step; any other screen ends the run here.
        if (shown instanceof WelcomeActivity) {
            WebView page = shown.findViewById(R.id.welcome_webview);
            System.out.println("  page: " + shadowOf(page).getLastLoadedUrl());
            ((JavaScriptObject) shadowOf(page).getJavascriptInterface("myObj")).fun1FromAndroid(1);
            print(host.run(Long.getLong("start.millis", 6000)));
        }
    }

    private static Activity print(Activity shown) {
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("  " + text);
        }
        return shown;
    }
}
