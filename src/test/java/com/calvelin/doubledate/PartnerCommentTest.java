/*
 * Pairs two users, opens the partner's profile as the first user and writes an evaluation through
 * the UI. The list starts empty and shows its placeholder. After submitting and confirming the
 * dialog, a success toast must appear. The same list screen must then be back on top and show the
 * new text. Finally, the backend's comment index for the partner must return the new evaluation
 * first.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.activity.AddPartnerCommentActivity;
import com.calvelin.doubledate.activity.PartnerCommentActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Read and write partner evaluations: 评价玩伴 on a partner's profile -> 添加 -> 提交. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class PartnerCommentTest {

    @Test
    public void evaluatePartner() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红");
        JsonObject b = Doubles.user(pb);
        Doubles.pair(Doubles.user(pa), b);
        Host host = new Host();
        PersonalProfileActivity profile = Doubles.partnerProfile(host, pa, "小红");

        TextView evaluate = profile.findViewById(R.id.right_btn);
        // The button's label is checked before it is used, so the test fails right here if the
        // profile offers another action.
        assertEquals("评价玩伴", evaluate.getText().toString());
        evaluate.performClick();
        Activity comments = Doubles.until(host, PartnerCommentActivity.class);
        // The placeholder text, including its line break, confirms that the list is empty before
        // anything is written.
        Doubles.untilShown(host, "还没有玩伴评价哦\n快抢沙发");
        comments.findViewById(R.id.add_comment).performClick();
        Activity add = Doubles.until(host, AddPartnerCommentActivity.class);
        ((EditText) add.findViewById(R.id.edit_text)).setText("靠谱的玩伴");
        add.findViewById(R.id.right_btn).performClick();
        // Submitting opens a confirmation dialog, which is accepted with 确定.
        Doubles.clickInDialog("确定");
        Doubles.untilToast(host, "评价成功");
        // assertSame: the existing list instance, not a new one, must be on top again after the
        // add screen closes.
        assertSame(comments, Doubles.until(host, PartnerCommentActivity.class));
        // The new evaluation must show up in that existing list.
        Doubles.untilShown(host, "靠谱的玩伴");
        // stored as a comment on the partner
        assertEquals("靠谱的玩伴", Accounts.post("/v3/comment/index", "item_type", "user", "item_id", Doubles.id(b),
                "offset", "0", "limit", "10").getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());
    }
}
