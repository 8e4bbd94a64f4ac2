/*
 * Builds an activity group on the backend in order. A's double publishes the activity, C's double
 * joins, A agrees, and A stores the group chat for that join. The app is logged in as A, and a
 * message from C must show when the group chat opens. A's reply must reach C's side. The latest
 * dialog's call button must then open the members' phone list with four entries.
 */
package com.calvelin.doubledate;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.GroupPhoneActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The group chat of an activity (its "group formed" dialog leads to the members' phone book). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupChatTest {

    @Test
    public void aMessageInTheActivityGroupReachesEveryMember() throws Exception {
        String a = Accounts.register("小明"), b = Accounts.register("小红"), c = Accounts.register("小刚"), d = Accounts.register("小美");
        String aId = Chats.id(a), cId = Chats.id(c);
        String activity = Activities.publish(a, Activities.pair(a, b), "周六吃火锅");
        String joiner = Activities.pair(c, d);
        // The join answer's id is needed by the agree call and the group chat call that follow,
        // and both must be made by A, the publisher.
        JsonObject join = Accounts.post("/v3/activityJoin/join", "user_token", Activities.token(c), "double_id", joiner,
                "activity_id", activity).getAsJsonObject("data");
        String joinId = join.get("id").getAsString();
        Accounts.post("/v3/activityJoin/agree", "user_token", Activities.token(a), "join_id", joinId);
        String groupId = Accounts.post("/v3/activityJoin/storeActivityChat", "user_token", Activities.token(a), "join_id", joinId)
                .getAsJsonObject("data").get("id").getAsString();

        Host host = new Host();
        MainActivity main = Accounts.main(host, a);
        // C's message is sent before the chat screen opens, so the screen must show it when it
        // loads.
        Chats.send(cId, groupId, true, "我们到了", aId);
        ChatActivity.start(main, groupId, 2);
        ChatActivity chat = Doubles.until(host, ChatActivity.class);
        Doubles.untilShown(host, "我们到了");

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("马上到");
        chat.findViewById(R.id.btn_send).performClick();
        Doubles.untilShown(host, "马上到");
        // The message is read on C's side, so it must have gone through the chat service and not
        // only to the screen.
        EMMessage last = Chats.last(cId, groupId, aId);
        assertEquals(aId, last.getFrom());
        assertEquals("马上到", ((TextMessageBody) last.getBody()).getMessage());

        // The latest dialog is expected to be the group-formed dialog, whose call button opens the
        // phone list.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_btn).performClick();
        GroupPhoneActivity phones = Doubles.until(host, GroupPhoneActivity.class);
        RecyclerView list = (RecyclerView) phones.findViewById(R.id.recycler_view);
        // Four members, both users of each of the two doubles.
        Ui.until(host, () -> list.getAdapter().getItemCount() == 4);
    }
}
