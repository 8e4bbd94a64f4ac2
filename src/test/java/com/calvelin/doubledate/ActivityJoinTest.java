package com.calvelin.doubledate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.views.TopTitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An activity's card from its link, and there sign up alone, cancel the sign-up, share it,
 * report it and chat with its creator about it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityJoinTest {

    @Test
    public void linkedCardTakesASignUpItsCancelAShareAReportAndAChat() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        String aid = Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        Host host = new Host();
        Accounts.startLoggedIn(host, Accounts.register("小绿"));
        // A link carrying activity_id opens FindChannelActivity on that activity's card.
        Activity card = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://app/channel/info?activity_id=" + aid))
                .setClass(RuntimeEnvironment.getApplication(), FindChannelActivity.class));
        TextView join = card.findViewById(R.id.btn);
        // 想去 is the join button's label while the viewer has not signed up.
        Ui.until(host, () -> Host.texts(card).containsAll(List.of("约饭", "周末一起吃火锅", "小红", "小蓝")) && "想去".equals(join.getText().toString()));

        // sign up alone, with a message
        Ui.tap(card, R.id.btn);
        Ui.pick(0); // 自己报名
        Activity send = Ui.until(host, () -> host.top() instanceof SendRequestActivity);
        Ui.type(send, R.id.edit, "我一个人来");
        ((TopTitleBarView) send.findViewById(R.id.title_view)).getRightBtn().performClick();
        Thread.sleep(600); // the app drops a second tap within half a second
        // This tap confirms the sign-up dialog.
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> host.top() == card && "已报名".equals(join.getText().toString()));
        // A solo sign-up is listed under singleJoins, together with its message.
        assertEquals("我一个人来", singleJoins(aid).get(0).getAsJsonObject().get("content").getAsString());

        // cancel it
        Thread.sleep(600);
        // Tapping the button while it reads 已报名 asks whether to cancel.
        Ui.tap(card, R.id.btn);
        Thread.sleep(600);
        // This tap confirms the cancel.
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> "想去".equals(join.getText().toString()));
        // After the cancel, the backend holds no solo sign-up.
        assertEquals(0, singleJoins(aid).size());

        // share to WeChat
        Ui.tap(card, R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_to_wechat_friend_iv).performClick();
        // The share is checked through the SDK's WXAPI log line for the request it sent.
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.startsWith("sendReq Req")));

        // report it for the first reason
        Ui.tap(card, R.id.more);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("举报", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        // Item 0 of the first menu is 举报; item 0 of the second dialog is the first reason.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // The report arrives asynchronously, so the test waits until the backend has noted a
        // storeReport call.
        Ui.until(host, () -> !Backend.notes("storeReport").isEmpty());
        assertEquals("activity", Backend.notes("storeReport").get(0).get("item_type"));
        assertEquals(aid, Backend.notes("storeReport").get(0).get("item_id"));

        // chat with the creator: the chat shows the activity above the messages
        Ui.tap(card, R.id.chat);
        // The chat must show both the activity and its creator's name.
        Activity chat = Ui.until(host, () -> host.top() instanceof ChatActivity
                && Host.texts(host.top()).contains("周末一起吃火锅") && Host.texts(host.top()).contains("小红"));
        // The activity reaches the chat as the activityId extra.
        assertEquals(aid, chat.getIntent().getStringExtra("activityId"));
    }

    private static com.google.gson.JsonArray singleJoins(String aid) throws Exception {
        return Accounts.post("/v3/activityJoin/indexV2", "activity_id", aid).getAsJsonObject("data").getAsJsonArray("singleJoins");
    }
}
