/*
 * Walks the whole partner request flow between two registered users on one Host. The first user
 * searches by Double number, first with a number that must find nobody and then with the second
 * user's ddId. From the result's profile, the first user sends a request with a message. The
 * second user then logs in on the same host. A received Easemob text message with category,
 * user_id and nickname attributes is saved locally, and opened from 新玩伴提醒. Agreeing there must
 * make the first user the second user's partner, both on the backend and in 我的玩伴.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.SendRequestActivity;
import com.calvelin.doubledate.activity.SystemMsgActivity;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Find a user by Double number, send a partner request, agree from 新玩伴提醒, the partner list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class PartnerRequestTest {

    @Test
    public void requestByDoubleNumberThenTheOtherAgrees() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        JsonObject a = Doubles.user(pa), b = Doubles.user(pb);
        Host host = new Host();
        MainActivity main = Accounts.main(host, pa);

        // Messages -> 我的玩伴 -> 添加玩伴 -> search B's Double number -> B's profile
        AddContactActivity add = Doubles.addContact(host, main);
        EditText search = add.findViewById(R.id.search_double_number_et);
        // First searches for "1" and expects the no-user toast before the real search.
        search.setText("1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Doubles.untilToast(host, "没有该用户哦！");
        // Then searches the second user's ddId, read from the backend's user object.
        search.setText(b.get("ddId").getAsString());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Doubles.untilShown(host, "小红");
        add.findViewById(R.id.search_result_rl).performClick();
        PersonalProfileActivity profile = Doubles.until(host, PersonalProfileActivity.class);
        TextView addButton = profile.findViewById(R.id.left_btn);
        // Waits for a click listener as well as the label, because performClick on a view without
        // a listener does nothing.
        Ui.until(host, () -> addButton.hasOnClickListeners() && "添加玩伴".equals(addButton.getText().toString()));

        // 添加玩伴 -> message -> 发送
        addButton.performClick();
        Activity send = Doubles.until(host, SendRequestActivity.class);
        ((EditText) send.findViewById(R.id.edit)).setText("一起去爬山吧");
        ((TopTitleBarView) send.findViewById(R.id.title_view)).getRightBtn().performClick();
        // The toast confirms the send, and by then the send screen must already be finishing.
        Doubles.untilToast(host, "发送成功");
        assertTrue(send.isFinishing());

        // B logs in; the server's new-partner notice arrives in 新玩伴提醒, where B agrees
        main = Accounts.main(host, pb);
        // Builds a received text message from message_partner, with the request sentence as its
        // body.
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.setFrom("message_partner");
        notice.addBody(new TextMessageBody("小明 请求成为你的玩伴: 一起去爬山吧"));
        // The attributes carry the category invite_partner plus the requester's id and nickname.
        notice.setAttribute("category", "invite_partner");
        notice.setAttribute("user_id", Doubles.id(a));
        notice.setAttribute("nickname", "小明");
        // Saved through EMChatManager before the messages tab is opened, so the conversation list
        // already contains it.
        EMChatManager.getInstance().saveMessage(notice, true);
        main.findViewById(R.id.btn_chat_group).performClick();
        host.run(1000);
        // Opens the conversation by its visible title.
        Taps.click(main, "新玩伴提醒");
        Activity messages = Doubles.until(host, SystemMsgActivity.class);
        Doubles.untilShown(host, "小明");
        // findViewById returns the first agree_btn in the screen, which is the one on 小明's notice.
        messages.findViewById(R.id.agree_btn).performClick();
        Doubles.untilToast(host, "同意玩伴申请成功！");
        // On the backend, the second user's first partner must now carry the first user's id.
        assertEquals(Doubles.id(a), Doubles.partners(b).get(0).getAsJsonObject().get("userId").getAsString());

        // the partner sync brings A into B's 我的玩伴
        messages.finish();
        // Runs the host after closing the messages screen, so main is on top again before its
        // partner row is clicked.
        host.run(500);
        main.findViewById(R.id.partner_ll).performClick();
        Doubles.until(host, MyDoublesActivity.class);
        // 小明 appears only once the partner sync has pulled the new partner into the list.
        Doubles.untilShown(host, "小明");
    }
}
