/*
 * Checks three photo screens that need no login: opening a channel photo full size and saving it,
 * sharing a photo, and long-pressing the detail list. Each photo is first stored directly on the
 * backend with a freshly registered user's token. The app is then started through Ui.startMain and
 * driven by taps, and the outcome is read from a toast, the pictures directory, the log or the
 * activity state.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.activity.PhotoBigViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Zoom and save a photo, share a photo to WeChat; no login. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    @Test
    public void aChannelPhotoOpensBigAndIsSaved() throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The ratio "1.5" matches the picture's 600x400 size.
        Accounts.post("/v3/photo/store", "user_token", Photos.token(Accounts.register("摄影师")), "pic_path", "file://" + picture.getPath(),
                "content", "要存的照片", "item_id", "3", "item_type", "channel", "ratio", "1.5");
        Host host = new Host();
        Activity channel = host.start(PhotoTest.channel(Ui.startMain(host)));
        // The text 最热 shows the channel has loaded; switching to 全部 then lists the newly stored
        // photo.
        Ui.until(host, () -> Host.texts(channel).contains("最热"));
        Taps.click(channel, "全部");
        Ui.until(host, () -> Host.texts(channel).contains("要存的照片"));
        // getTouchables also returns views that are not on screen, so isShown picks the first
        // photo the user could actually tap.
        for (View photo : channel.getWindow().getDecorView().getTouchables()) {
            if (photo.getId() == R.id.photo && photo.isShown()) {
                photo.performClick();
                break;
            }
        }
        Activity big = Ui.until(host, () -> host.top() instanceof PhotoBigViewActivity);
        big.findViewById(R.id.photo).performLongClick();
        Ui.pick(0); // 保存图片
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // The saved copy is looked for under the public Pictures directory in doubledate, and its
        // byte length must equal the source file's.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "doubledate").listFiles();
        assertEquals(picture.length(), saved[0].length());
    }

    @Test
    public void aPhotoIsSharedToAWeChatFriend() throws Exception {
        // storePhoto returns the photo id, which opens the detail screen and is matched in the
        // share link below.
        String photo = Photos.storePhoto(Photos.token(Accounts.register("分享者")), "要分享的照片");
        Host host = new Host();
        DoublePhotoActivity.start(Ui.startMain(host), photo, false, false);
        Activity detail = Ui.until(host, () -> host.top() instanceof DoublePhotoActivity && Host.texts(host.top()).contains("要分享的照片"));
        Ui.tap(detail, R.id.more_im);
        Ui.pick(0); // 分享
        Ui.tapDialog(R.id.share_to_wechat_friend_iv);
        // The share is verified through log lines under the tag WXAPI: one must contain the share
        // path built from this photo's id.
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(log -> log.msg.contains("/multishare/photo/" + photo)));
    }

    @Test
    public void aLongPressOnThePhotoKeepsItsScreen() throws Exception {
        String photo = Photos.storePhoto(Photos.token(Accounts.register("作者")), "长按的照片");
        Host host = new Host();
        DoublePhotoActivity.start(Ui.startMain(host), photo, false, false);
        Activity detail = Ui.until(host, () -> host.top() instanceof DoublePhotoActivity && Host.texts(host.top()).contains("长按的照片"));
        // row 0 of the list is the photo with its text, above the comments
        ListView list = detail.findViewById(R.id.activity_info_list);
        // The list's long-click listener is called directly on row 0 with that row's view and id,
        // rather than through a touch gesture.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // After 500 ms of posted work the screen must still be open and still showing the photo's
        // text.
        host.run(500);
        assertFalse(detail.isFinishing());
        assertTrue(Host.texts(detail).contains("长按的照片"));
    }
}
