/*
 * Pairs two users, opens the partner's profile as the first user and deletes the partnership from
 * the more menu. Success is checked three ways. The profile's left button must turn back into
 * 添加玩伴. The backend must list no partners. After the profile closes, the 我的玩伴 list beneath it must
 * no longer show the partner.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Delete a partner from the partner's profile (opened from 我的玩伴); the partner sync empties the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class PartnerDeleteTest {

    @Test
    public void deletePartner() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        JsonObject a = Doubles.user(pa);
        Doubles.pair(a, Doubles.user(pb));
        Host host = new Host();
        PersonalProfileActivity profile = Doubles.partnerProfile(host, pa, "小红");

        // "…" -> 删除玩伴 -> 确定
        profile.findViewById(R.id.more_im2).performClick();
        // Index 1 chooses the second item of the most recent alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        host.run(200);
        // Confirms the deletion in the dialog that follows the menu choice.
        Doubles.clickInDialog("确定");
        TextView left = profile.findViewById(R.id.left_btn);
        // Waits for both visibility and label, so the backend check below runs only after the
        // button has changed.
        Ui.until(host, () -> left.getVisibility() == android.view.View.VISIBLE && "添加玩伴".equals(left.getText().toString()));
        // The backend must hold no partners for the first user.
        assertEquals(0, Doubles.partners(a).size());

        // Finishing the profile must leave MyDoublesActivity on top, which the next line waits
        // for.
        profile.finish();
        Activity doubles = Doubles.until(host, MyDoublesActivity.class);
        // Waits until the name is gone, then asserts it, so a stale list fails on the line that
        // states the expectation.
        Ui.until(host, () -> !Host.texts(doubles).contains("小红"));
        assertFalse(Host.texts(doubles).contains("小红"));
    }
}
