/*
 * Posts one photo through the backend for a logged-in user, then follows 我的小聚 from the Me tab into
 * the moments list. Every hop waits on both the top screen's class and an expected text before
 * tapping on.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.MyDoubleDateActivity;
import com.calvelin.doubledate.activity.UserMomentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** "我的小聚" on the Me tab and the moments list it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyMomentsTest {

    @Test
    public void myDoubleDateCountsAndListsMyMoments() throws Exception {
        Host host = new Host();
        String phone = PhotoTest.login(host, "晒照的人");
        // Stored on the backend after the login, so the count and the moments list below have this
        // one photo to show.
        Photos.storePhoto(Photos.token(phone), "我晒的照片");
        // The activity that host.back() returns is used as the main screen, and its Me tab is
        // clicked next.
        Activity main = host.back();
        main.findViewById(R.id.btn_me).performClick();
        host.run(500);
        main.findViewById(R.id.my_double_date).performClick();
        // "1" is the moment count for the single photo posted above.
        Activity mine = Ui.until(host, () -> host.top() instanceof MyDoubleDateActivity
                && Host.texts(host.top()).contains("1"));
        mine.findViewById(R.id.my_moment).performClick();
        Activity moments = Ui.until(host, () -> host.top() instanceof UserMomentsActivity && Host.texts(host.top()).contains("我晒的照片"));
        assertTrue(Host.texts(moments).contains("晒照及邀约"));
    }
}
