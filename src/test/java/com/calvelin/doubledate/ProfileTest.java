/*
 * Profile screen checks: one user opens a stranger's profile, which increments the stranger's
 * visit count, and reports them through the "…" menu; a second test checks the moments count on a
 * profile. The backend state is prepared through Accounts, Photos and Activities before any screen
 * opens. The report is read back from Backend.notes, which holds the parameters of received
 * storeReport requests.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** View a stranger's profile (the visit is counted), report the user from its "…" menu. */
    @Test
    public void strangerProfileShowsTheUserAndReportsHim() throws Exception {
        JsonObject other = Profiles.user(Accounts.register("阿黑"));
        Host host = new Host();
        PersonalProfileActivity shown = Profiles.profile(host, Accounts.register("小紫"), other);
        // The nickname and the three action buttons for a stranger must all be shown.
        assertTrue(Host.texts(shown).containsAll(Arrays.asList("阿黑", "添加玩伴", "聊天", "邀请")));
        // The count is 1 because this single visit is the first one to that user.
        assertEquals(1, Profiles.show(other).get("browseNum").getAsInt());

        shown.findViewById(R.id.more_im2).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("举报", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        // The menu's first item opens a second list dialog, and item 1 of that dialog is chosen as
        // the reason.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The report is sent in the background, so the test waits for the first recorded
        // storeReport request.
        Ui.until(host, () -> !Backend.notes("storeReport").isEmpty());
        Map<String, String> report = Backend.notes("storeReport").get(0);
        assertEquals("user", report.get("item_type"));
        assertEquals(other.get("id").getAsString(), report.get("item_id"));
    }

    /** The moments row counts one photo and one created activity as 2. */
    @Test
    public void momentsRowCountsPhotosAndActivities() throws Exception {
        String phone = Accounts.register("阿橙");
        Photos.storePhoto(Photos.token(phone), "晒一张");
        Activities.publish(phone, Activities.pair(phone, Accounts.register("阿青")), "一起吃饭");
        Host host = new Host();
        // Opened with TYPE_OTHER from the main screen, so the profile is viewed as someone else's.
        PersonalProfileActivity.launchByUid(Ui.startMain(host), Profiles.user(phone).get("id").getAsString(), PersonalProfileActivity.TYPE_OTHER);
        Activity shown = Ui.until(host, () -> Host.texts(host.top()).contains("阿橙"));
        TextView count = (TextView) shown.findViewById(R.id.photo_layout).findViewById(R.id.item_number);
        // The count is loaded after the screen opens, so the test waits for non-empty text before
        // comparing.
        Ui.until(host, () -> count.getText().length() > 0);
        // One stored photo plus one published activity gives 2.
        assertEquals("2", count.getText().toString());
    }
}
