/*
 * Covers deleting one's own photo, both from a channel list and from a photo's detail screen, and
 * reporting another user's photo. The backend is used as the final check. Another user's photo is
 * posted first, so the list still has something to show after the user's own photo goes. After
 * each deletion, the test waits for that other photo and then asserts the own photo is gone. The
 * backend's answer for the deleted id must carry code 454. shownPage and moreOfFirstPhoto pick the
 * visible page and the first visible more button out of the view tree.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.activity.FindPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Deleting one's own photo and reporting another's from a channel. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDeleteTest {

    @Test
    public void ownPhotoCanBeDeletedAndAnothersReported() throws Exception {
        Photos.storePhoto(Photos.token(Accounts.register("别人")), "别人的照片");
        Host host = new Host();
        String phone = PhotoTest.login(host, "删照片的人");
        String mine = Photos.storePhoto(Photos.token(phone), "我的照片");
        // Starts the channel intent that PhotoTest.channel builds from the current top screen.
        Activity channel = host.start(PhotoTest.channel(host.top()));
        Ui.until(host, () -> Host.texts(channel).contains("最热"));
        // Switches to the 全部 tab, where the user's own photo is expected.
        Taps.click(channel, "全部");
        Ui.until(host, () -> Host.texts(channel).contains("我的照片"));
        moreOfFirstPhoto(channel);
        Ui.pick(0); // 删除
        // Waits on the other photo rather than on the absence of the own one, so the check below
        // runs after the list has reloaded.
        Ui.until(host, () -> Host.texts(channel).contains("别人的照片"));
        assertFalse(Host.texts(channel).contains("我的照片"));
        // Checked on the backend too, so a list that only hid the row would fail here.
        assertEquals(454, Accounts.post("/v3/photo/indexById", "id", mine).get("code").getAsInt());

        // With the own photo gone, the first visible more button belongs to the other user's
        // photo, so its menu now offers 举报 first.
        moreOfFirstPhoto(channel);
        Ui.pick(0); // 举报
        Ui.pick(0); // the first reason
        host.run(1000); // (the backend prints the report it stored)
        // Reporting must leave the other photo in the list.
        assertTrue(Host.texts(channel).contains("别人的照片"));

        // the owner deletes a photo from its detail screen's menu, opened from the channel's photo feed
        String other = Photos.storePhoto(Photos.token(phone), "另一张");
        FindPhotoActivity.start(channel, "3", "晒照");
        // Waits until the feed is on top and shows the newly posted photo.
        Activity feed = Ui.until(host, () -> host.top() instanceof FindPhotoActivity && Host.texts(host.top()).contains("另一张"));
        Taps.click(feed, "另一张");
        Activity detail = Ui.until(host, () -> host.top() instanceof DoublePhotoActivity && Host.texts(host.top()).contains("另一张"));
        Ui.tap(detail, R.id.more_im);
        // Index 1 in the detail screen's menu, unlike index 0 in the channel's menu.
        Ui.pick(1); // 删除
        // The detail must be destroyed and the same feed instance must be back on top, compared by
        // identity.
        Ui.until(host, () -> detail.isDestroyed() && host.top() == feed);
        // Reads only the page in view, because the pager also keeps a neighbouring page whose
        // texts would mislead the check.
        Ui.until(host, () -> shownPage(feed).contains("别人的照片"));
        assertFalse(shownPage(feed).contains("另一张"));
        assertEquals(454, Accounts.post("/v3/photo/indexById", "id", other).get("code").getAsInt());
    }

    /** The texts of the feed's page in view (the pager keeps the next page beside it). */
    static List<String> shownPage(Activity feed) {
        // Finds the child whose left edge equals the pager's scroll offset. For example, with
        // pages 1080 wide and the pager on page 1, scrollX is 1080, so the child laid out at left
        // 1080 is the one in view.
        ViewPager pager = feed.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return Host.texts(pager.getChildAt(i));
            }
        }
        // Reached when no child lines up with the scroll offset, for example in the middle of a
        // scroll.
        throw new AssertionError("no page in view");
    }

    /** Taps the "more" button of the first photo shown in the channel's current tab. */
    static void moreOfFirstPhoto(Activity channel) {
        // getTouchables covers the whole window; isShown skips more buttons whose view or any
        // ancestor is not visible, and the first match wins.
        for (android.view.View more : channel.getWindow().getDecorView().getTouchables()) {
            if (more.getId() == R.id.more && more.isShown()) {
                more.performClick();
                return;
            }
        }
        // Fails the test if the current tab shows no photo with a more button.
        throw new AssertionError("no photo shown");
    }
}
