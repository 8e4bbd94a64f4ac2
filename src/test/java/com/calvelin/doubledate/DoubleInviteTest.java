/*
 * Builds two doubles on the backend, A with B and C with D, and gives C's double an activity
 * before the app starts. The app is then logged in as C and opens the space of A's double. Tapping
 * the invite text there must show the success toast. A then logs in to the chat, and the last
 * message in A's conversation with C must carry the item_type invite_activity.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Invite a double to my activity from its space: both of them get the invitation message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class DoubleInviteTest {

    @Test
    public void inviteADoubleToMyActivity() throws Exception {
        // Each register call returns the phone number that later serves as the login.
        String pa = Accounts.register("小明"), pb = Accounts.register("小红"), pc = Accounts.register("小刚"), pd = Accounts.register("小丽");
        JsonObject a = Doubles.user(pa), c = Doubles.user(pc);
        // rid is the double being invited, and mine is the inviting double that owns the activity.
        String rid = Doubles.pair(a, Doubles.user(pb));
        String mine = Doubles.pair(c, Doubles.user(pd));
        // The activity must exist before C opens the space, so there is something to invite to.
        Accounts.post("/v3/activity/store", "user_token", c.get("userToken").getAsString(), "double_id", mine, "title", "周末爬山");
        Host host = new Host();
        MainActivity main = Accounts.main(host, pc);

        DoubleSpaceActivity.start(main, rid);
        DoubleSpaceActivity space = Doubles.until(host, DoubleSpaceActivity.class);
        // The test waits for the click listener as well as the view, since a click before the
        // listener is set does nothing.
        Ui.until(host, () -> space.findViewById(R.id.invite_double_text) != null
                && space.findViewById(R.id.invite_double_text).hasOnClickListeners());
        space.findViewById(R.id.invite_double_text).performClick();
        Doubles.untilToast(host, "邀请发送成功,等待回应ing!");

        // A finds the invitation from C in the chat
        EMChatManager.getInstance().login(Doubles.id(a), "x", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new IllegalStateException(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The conversation is looked up by C's id, the sender, and only its latest message is
        // checked.
        EMMessage invitation = EMChatManager.getInstance().getConversation(Doubles.id(c)).getLastMessage();
        assertEquals("invite_activity", invitation.getStringAttribute("item_type"));
    }
}
