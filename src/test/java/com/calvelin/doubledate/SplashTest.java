/*
 * Covers what the app loads at start: the config, saved to preferences, with its Home banner and
 * splash ad, and the server-error screen shown when the backend is down. The first test restarts
 * the backend with an edited seed that adds one splash ad, then launches the app twice: once to
 * load the config and once to show and tap the ad. The second test stops the backend and launches
 * once. Each test restarts the backend on the same port in finally, so later tests find it
 * running.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.activity.ServerErrorActivity;
import com.calvelin.doubledate.config.AppPreferences;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The splash's ad and server-error screen, the config and banners. The config is loaded once a JVM
 * (ConfigManager), so the ad's test runs first (names in order).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashTest {

    private static int port() {
        // The backend's port is taken from the doubledate.api system property.
        return URI.create(System.getProperty("doubledate.api")).getPort();
    }

    /** The first start loads the config (saved, Home banner); the next start shows its ad, a tap opens the link. */
    @Test
    public void a_theConfigBringsTheHomeBannerAndTheSplashAdWhoseTapOpensItsLink() throws Exception {
        // Replaces the empty position-5 list in the seed with one entry whose uri opens official
        // activity 2.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/backend/seed.json")), StandardCharsets.UTF_8)
                .replace("{\"position\": 5, \"data\": []}", "{\"position\": 5, \"data\": [{\"id\": \"9\", \"position\": 5, "
                        + "\"picPath\": \"banner/ad.jpg\", \"title\": \"夜跑\", \"uri\": \"doubledate://api.app/official/info?activity_id=2\"}]}");
        // Fails early if the replacement did not match, for example if the seed's text layout
        // changed.
        assertTrue("the seed's splash ads", seed.contains("banner/ad.jpg"));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.getBytes(StandardCharsets.UTF_8));
        // The edited seed is written to a temp file, its path is put in a property, and the
        // backend is restarted; finally clears the property and restarts again with the plain
        // seed.
        System.setProperty("doubledate.api.seed", file.toString());
        Backend.start(port());
        try {
            Host host = new Host();
            Ui.startMain(host);
            // The config is considered loaded once the saved system_config contains its welcome
            // text.
            Ui.until(host, () -> AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("system_config", "").contains("欢迎来到双约"));

            host.find(MainActivity.class).finish(); // the user leaves the app and starts it again
            host.run(100);
            // On this second launch the config is already saved, so the splash can show the ad.
            Activity splash = host.launch();
            Ui.until(host, () -> splash.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
            Ui.tap(splash, R.id.jump_area);
            Ui.until(host, () -> host.top() instanceof OfficialActivityActivity && Host.texts(host.top()).contains("城市夜跑"));
            // Exactly one banner page is expected on the Home screen behind the opened link.
            ViewPager banners = pager(host.find(MainActivity.class).getWindow().getDecorView());
            assertEquals(1, banners.getAdapter().getCount());
        } finally {
            System.clearProperty("doubledate.api.seed");
            Backend.start(port());
        }
    }

    private static ViewPager pager(View view) {
        // Depth-first search for a visible ViewPager whose adapter class is BannerPagerAdapter; a
        // hidden view skips its whole subtree, and null means none was found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null
                && ((ViewPager) view).getAdapter().getClass().getSimpleName().equals("BannerPagerAdapter")) {
            return (ViewPager) view;
        }
        // The instanceof check is part of the loop condition, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A start without the server opens the server-error screen; its button closes it. */
    @Test
    public void b_aStartWithoutTheServerShowsTheServerErrorScreen() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        // With the backend stopped, the launch's server requests fail, which is meant to bring up
        // the error screen.
        Backend.stop();
        try {
            Host host = new Host();
            host.launch();
            ServerErrorActivity error = (ServerErrorActivity) Ui.until(host, () -> host.top() instanceof ServerErrorActivity);
            Ui.tap(error, R.id.button);
            assertTrue(error.isFinishing());
        } finally {
            // Restarted whatever the outcome, so later tests have a server.
            Backend.start(port());
        }
    }
}
