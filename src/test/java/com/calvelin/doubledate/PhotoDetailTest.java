package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.DoublePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A photo's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {

    @Test
    public void photoDetailShowsThePhotoAndItsAuthor() throws Exception {
        Host host = new Host();
        PhotoTest.login(host, "看照片的人");
        // posted after the login, so that it is shown as "刚刚" (within a minute) however long the login takes
        String author = Photos.token(Accounts.register("作者"));
        String photo = Photos.storePhoto(author, "海边的合照");
        DoublePhotoActivity.start(host.top(), photo, false, false);
        Activity detail = Ui.until(host, () -> host.top() instanceof DoublePhotoActivity && Host.texts(host.top()).contains("海边的合照"));
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("作者", "刚刚")));
        // A sent comment is left out: after the send the app smooth-scrolls the list
        // (smoothScrollToPositionFromTop), whose frames never end under Robolectric's paused clock.
        // A comment the server refuses (the photo was deleted meanwhile) is said so and stays typed.
        Accounts.post("/v3/photo/destroy", "user_token", author, "id", photo);
        Ui.type(detail, R.id.comment_et, "真好看");
        Ui.tap(detail, R.id.comment_send_btn);
        Doubles.untilToast(host, "评论失败");
        assertEquals("真好看", ((TextView) detail.findViewById(R.id.comment_et)).getText().toString());
    }
}
