/*
 * Drives identity verification end to end through the UI, starting from a user whose birthday,
 * identity, university and title are already set through the API. On the verification screen the
 * test presses the title bar's right button once after each change. The name, then a valid ID
 * number, then a photo must each be supplied in that order, and each missing one gives its own
 * toast. A gallery image is then returned as an activity result, and the submission sets the
 * backend's schoolVerify to 1. After the confirmation dialog is dismissed, the Me tab's status
 * text reads 认证中 instead of 未认证.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.activity.InfoVerifyActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoVerifyTest {

    /**
     * From the Me tab: the name, a valid ID number and a certificate photo are required, in that order;
     * with a photo from the gallery the request is sent and the Me tab shows it in progress.
     */
    @Test
    public void verifyNeedsNameIdNumberAndPhotoThenIsSubmitted() throws Exception {
        String phone = Accounts.register("小真");
        JsonObject me = Profiles.user(phone);
        Accounts.post("/v3/userInfo/update", "user_token", Profiles.token(me), "birthday", "1995-05-05",
                "identity", "1", "university", "北京大学", "profession_title", "学生");
        Host host = new Host();
        MainActivity main = Accounts.main(host, phone);
        main.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        // The Me tab must show 未认证 first; this is the status the submission later changes to 认证中.
        Ui.until(host, () -> Host.texts(main).contains("未认证"));
        main.findViewById(R.id.verify).performClick();
        Activity verify = host.run(500);
        assertTrue(String.valueOf(verify), verify instanceof InfoVerifyActivity);
        TopTitleBarView bar = verify.findViewById(R.id.title);

        // With every field empty, the first complaint is the name, so the name is checked before
        // the ID number.
        bar.getRightBtn().performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.real_name_edit_text)).setText("王真");
        ((EditText) verify.findViewById(R.id.idcard_num_edit_text)).setText("110101199505051234");
        // The name is set now, so the ID number is checked next, and this 18-digit number is
        // rejected.
        bar.getRightBtn().performClick();
        assertEquals("请填写正确身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.idcard_num_edit_text)).setText("110101199505051232");
        bar.getRightBtn().performClick();
        assertEquals("请选择上传证件照片", ShadowToast.getTextOfLatestToast());

        verify.findViewById(R.id.img1).performClick();
        // Item 1 of the photo-source dialog starts a pick intent, which the next lines assert to
        // be ACTION_PICK.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real 800x600 JPEG is written to a temp file, so the URI returned below points at an
        // actual image.
        File picture = File.createTempFile("card", ".jpg");
        try (FileOutputStream stream = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // Hands the file's URI back to the verification screen as a RESULT_OK answer to the same
        // intent the pick started.
        shadowOf(verify).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.run(500);
        bar.getRightBtn().performClick();
        // This condition reads the backend, not the UI: schoolVerify equal to 1 shows that the
        // request arrived.
        Ui.until(host, () -> Profiles.showQuietly(me).get("schoolVerify").getAsInt() == 1);
        Ui.until(host, () -> ShadowDialog.getLatestDialog() instanceof DDAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation dialog is closed through its single button before the Me tab's text is
        // checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.single_btn_tv).performClick();
        Ui.until(host, () -> Host.texts(main).contains("认证中"));
    }
}
