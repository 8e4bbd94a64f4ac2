/*
 * A third user c, already paired with d, signs up for a and b's activity from its detail page by
 * choosing d in the partner list. The test waits for the success toast and the 已报名 label, then
 * checks that a second tap only shows the waiting toast.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.activity.PrepareEnterChatGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivitySignUpTest {

    @Test
    public void signUpWithAPartnerFromTheDetailPage() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String c = Accounts.register("小绿"), d = Accounts.register("小紫");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        // c needs a double of its own, or the partner list would be empty.
        Activities.pair(c, d);
        Host host = new Host();
        Accounts.startLoggedIn(host, c);
        ActivityInfoActivity info = Activities.open(host, aid);

        info.findViewById(R.id.go_btn).performClick();
        Activity prepare = Ui.until(host, () -> host.top() instanceof PrepareEnterChatGroupActivity);
        // The partner list is the first child of the drawer container.
        ListView partners = (ListView) ((ViewGroup) prepare.findViewById(R.id.drawer_container)).getChildAt(0);
        Ui.until(host, () -> partners.getAdapter() != null && !partners.getAdapter().isEmpty());
        // d is c's only partner, so 小紫 is the first and only item.
        assertEquals("小紫", partners.getAdapter().getItem(0));
        partners.performItemClick(null, 0, 0);
        Ui.until(host, () -> host.top() == info && "报名成功".equals(ShadowToast.getTextOfLatestToast())
                && "已报名".equals(Activities.text(info, R.id.go_text)));

        // the joined button only tells to wait for the creators
        info.findViewById(R.id.go_btn).performClick();
        // The toast is read right after the click, with no wait, so it must appear at once,
        // without a backend call.
        assertEquals("已报名, 请等待发起人同意", ShadowToast.getTextOfLatestToast());
    }
}
