/*
 * Helpers that drive the screens on the host. until is the wait every flow relies on, and it
 * returns whatever activity is on top when its condition holds. The others act on views, on the
 * last dialog or on the last started activity through Robolectric shadows.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.config.AppPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens: type, tap, answer dialogs, wait for the answer of the server. */
final class Ui {

    private Ui() {
    }

    /**
     * Runs the host until the condition holds; the server answers on other threads, so each step of 100 ms also
     * waits 20 ms of real time (Host.await). Gives up only after both 20 s of the host's clock and 30 s of real
     * time, so that a loaded machine, slow on either side, still gets there.
     */
    static Activity until(Host host, BooleanSupplier done) {
        long end = System.nanoTime() + 30_000_000_000L;
        // The loop ends as soon as done holds; otherwise it goes on until both budgets are spent.
        // Example: at 20 ms of real time per step, 200 steps take about 4 s, so the loop continues
        // to the 30 s deadline, about 1500 steps.
        for (int i = 0; !done.getAsBoolean() && (i < 200 || System.nanoTime() < end); i++) {
            host.await(100);
        }
        // done is asked once more, so a late success still passes and a failure names the top
        // activity and its texts.
        assertTrue("condition not reached, top " + host.top() + (host.top() == null ? "" : " showing " + Host.texts(host.top())), done.getAsBoolean());
        return host.top();
    }

    /** Starts the app past the splash to its main screen. */
    static Activity startMain(Host host) {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        host.launch();
        host.run(6000);
        return until(host, () -> host.top() instanceof MainActivity); // the splash waits for the server's answers too
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        // performClick returns false when no listener took the click, so a view without an action
        // fails here, named by its resource entry.
        assertTrue("no action on " + a.getResources().getResourceEntryName(id), a.findViewById(id).performClick());
    }

    /** Taps a button (by id) of the dialog shown last (DDAlertDialog: left_btn_tv, right_btn_tv, single_btn_tv). */
    static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(dialog.findViewById(id).performClick());
    }

    /** Picks an item of the list dialog shown last. */
    static void pick(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(item);
    }

    /**
     * Answers the gallery or crop screen the activity opened last with a picture: the gallery's answer
     * is the picture's uri, the crop screen writes it to the output it was given.
     */
    static void answerPicture(Activity a) throws IOException {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Also drops the request from the activity's for-result queue, so the next call reads the
        // request that follows: in the WeChat test, first the gallery, then the crop.
        shadowOf(a).getNextStartedActivityForResult();
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = out != null ? new File(out.getPath()) : File.createTempFile("gallery", ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // With an output uri the picture is already in place, so no data comes back; otherwise the
        // result's data is the temp file's uri.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, out != null ? null : new Intent().setData(Uri.fromFile(file)));
    }
}
