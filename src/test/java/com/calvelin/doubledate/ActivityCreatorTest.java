/*
 * Tests the creator's side of an activity. A sign-up from another double is posted straight to the
 * backend, and the creator sees 报名管理(1), opens the join list, agrees through a confirm dialog, and
 * follows the agreed row into the group chat. The creator then deletes the activity from the more
 * menu, and the test checks the backend's answer for it.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.JoinListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityCreatorTest {

    @Test
    public void creatorManagesSignUpsAndDeletesTheActivity() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        String c = Accounts.register("小绿"), d = Accounts.register("小紫");
        // c signs up for the double c forms with d, so the sign-up belongs to a double.
        Accounts.post("/v3/activityJoin/join", "user_token", Activities.token(c), "double_id", Activities.pair(c, d),
                "activity_id", aid, "content", "带上我们");
        Host host = new Host();
        Accounts.startLoggedIn(host, a);
        ActivityInfoActivity info = Activities.open(host, aid);
        // The count in the label reflects the one pending sign-up.
        Ui.until(host, () -> "报名管理(1)".equals(Activities.text(info, R.id.go_text)));

        info.findViewById(R.id.go_btn).performClick();
        Activity joins = Ui.until(host, () -> host.top() instanceof JoinListActivity && Host.texts(host.top()).contains("带上我们"));
        ListView list = (ListView) joins.findViewById(R.id.list);
        // The first row after any headers is c's sign-up.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.agree_btn).performClick();
        Thread.sleep(600); // ClickThrottle counts real time between the two taps
        // The agree tap opens a confirm dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn_tv).performClick();
        Ui.until(host, () -> "已同意活动报名!".equals(ShadowToast.getTextOfLatestToast()));
        // Once agreed, the backend's entry for this double sign-up has status 1.
        assertEquals(1, Accounts.post("/v3/activityJoin/indexV2", "activity_id", aid).getAsJsonObject("data")
                .getAsJsonArray("doubleJoins").get(0).getAsJsonObject().get("status").getAsInt());
        // the agreed row leads into the group chat that the agreement made
        Ui.until(host, () -> Host.texts(joins).contains("进入群聊"));
        joins.findViewById(R.id.phone_btn).performClick();
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        Ui.until(host, () -> Host.texts(chat).contains("周末一起吃火锅"));
        assertFalse(chat.isFinishing());
        chat.finish();
        joins.finish();
        // Half a second brings the detail screen back on top before its menu is used.
        host.await(500);

        info.findViewById(R.id.more_im).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the creator's menu must be 删除 before the test clicks it.
        assertEquals("删除", menu.getListView().getAdapter().getItem(1));
        menu.getListView().performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A successful delete shows the toast and closes the detail screen.
        Ui.until(host, () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && info.isFinishing());
        assertEquals(454, Accounts.post("/v3/activity/show", "id", aid).get("code").getAsInt());
    }
}
