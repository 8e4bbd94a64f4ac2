/*
 * On a first run, with no welcome flag stored, the launch shows the guide in a WebView loaded from
 * the app.html asset. Calling the page's JavaScript object, as its button would, finishes the
 * guide and opens the splash.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.webkit.WebView;

import com.calvelin.doubledate.activity.SplashActivity;
import com.calvelin.doubledate.activity.WelcomeActivity;
import com.calvelin.doubledate.js.JavaScriptObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstRunShowsTheGuideWhoseButtonOpensTheSplash() throws Exception {
        Host host = new Host();
        host.launch();
        Activity shown = host.run(1000);
        assertTrue(String.valueOf(shown), shown instanceof WelcomeActivity);

        ShadowWebView web = shadowOf((WebView) shown.findViewById(R.id.welcome_webview));
        assertEquals("file:///android_asset/app.html", web.getLastLoadedUrl());
        // read returns the first byte, so a value above 0 means the asset exists and does not
        // start with a zero byte.
        assertTrue(shown.getAssets().open("app.html").read() > 0);

        ((JavaScriptObject) web.getJavascriptInterface("myObj")).fun1FromAndroid(1);
        assertTrue(shown.isFinishing());
        assertTrue(host.run(500) instanceof SplashActivity);
    }
}
