/*
 * Rewrites the backend's seed so that it offers a newer version, restarts the backend on the port
 * the app already uses, and launches the app until the splash shows the update dialog. The test
 * then checks that an optional update offers to wait, and that waiting lets the start reach the
 * main screen.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SplashActivity;
import com.calvelin.doubledate.config.AppPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Update the app: an optional update may wait (我再想想), the app then starts as usual. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** Restarts the backend on its port with a newer version (forced when lowest is newer too), starts the app to the dialog. */
    static Activity splashWithUpdate(Host host, String lowestVersionMini) throws Exception {
        // The seed path is relative to the working directory of the test run.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("versionMini", "2016090101");
        version.addProperty("lowestVersionMini", lowestVersionMini);
        version.addProperty("appUrl", "http://download.example/doubledate.apk");
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The changed seed goes to a temp file that is removed when the JVM exits, and
        // doubledate.api.seed names that file for the backend started next.
        System.setProperty("doubledate.api.seed", file.getPath());
        String api = System.getProperty("doubledate.api");
        Backend.start(Integer.parseInt(api.substring(api.lastIndexOf(':') + 1)));

        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        Activity splash = Ui.until(host, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(splash instanceof SplashActivity);
        assertEquals("升级升级啦！", text(R.id.title_tv));
        return splash;
    }

    static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void anOptionalUpdateMayWaitAndTheAppStarts() throws Exception {
        Host host = new Host();
        // Passes a lowest version below the one offered, which is the optional case.
        splashWithUpdate(host, "2016010101");
        assertEquals("我再想想", text(R.id.left_btn_tv));
        assertEquals("我要升级", text(R.id.right_btn_tv));
        Ui.tapDialog(R.id.left_btn_tv);
        Ui.until(host, () -> host.top() instanceof MainActivity);
    }
}
