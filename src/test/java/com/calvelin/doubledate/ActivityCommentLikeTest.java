/*
 * Checks the activity detail screen as a third user. The page shows the detail, both creators and
 * the sign-up label, and it takes a comment that appears both in comment_tv and in the list. The
 * like count goes 1, 0, 1 across three taps, and a freshly opened page still shows one comment and
 * one like, read back from the backend.
 */
package com.calvelin.doubledate;

import android.widget.EditText;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.beans.comment.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityCommentLikeTest {

    @Test
    public void detailShowsTheActivityAndTakesACommentAndALike() throws Exception {
        // c is not part of the double that a and b publish as, so the page offers c the 报名 button.
        String a = Accounts.register("小红"), b = Accounts.register("小蓝"), c = Accounts.register("小绿");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        Host host = new Host();
        Accounts.startLoggedIn(host, c);
        ActivityInfoActivity info = Activities.open(host, aid);
        Ui.until(host, () -> Host.texts(info).containsAll(java.util.Arrays.asList("周末一起吃火锅", "小红", "小蓝", "报名")));

        info.findViewById(R.id.comment_iv).performClick();
        // Half a second lets the comment box open before text is typed into it.
        host.await(500);
        ((EditText) info.findViewById(R.id.comment_et)).setText("算我一个");
        info.findViewById(R.id.comment_send_btn).performClick();
        Ui.until(host, () -> "1".equals(Activities.text(info, R.id.comment_tv)));
        ListView list = (ListView) info.findViewById(R.id.activity_info_list);
        // The comment is expected at list position 1, after the list's first item.
        assertEquals("算我一个", ((Comment) list.getItemAtPosition(1)).content);

        info.findViewById(R.id.like).performClick();
        Ui.until(host, () -> "1".equals(Activities.text(info, R.id.like_count)));
        host.await(1500); // the like animation ends before the next tap
        info.findViewById(R.id.like).performClick(); // unlike, then like again
        Ui.until(host, () -> "0".equals(Activities.text(info, R.id.like_count)));
        host.await(1500);
        info.findViewById(R.id.like).performClick();
        Ui.until(host, () -> "1".equals(Activities.text(info, R.id.like_count)));

        // the stored effect: a fresh page shows the comment and the like
        info.finish();
        // The new instance loads everything from the backend, so these counts show that the server
        // stored both actions.
        ActivityInfoActivity again = Activities.open(host, aid);
        Ui.until(host, () -> "1".equals(Activities.text(again, R.id.comment_tv)) && "1".equals(Activities.text(again, R.id.like_count)));
    }
}
