/*
 * Runs a 5-yuan priority-matching reward through three payment attempts. Each attempt starts from
 * the activity screen, taps pay-join and lands on the channel chooser. With no answer queued, the
 * payment screen cancels and 支付失败! is shown. With success queued but no paid order, the server
 * refuses and the join status stays -1. Only after payNextOrder marks the order paid does sign-up
 * succeed, opening the progress screen with status 2.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.ChargeChooseChannelActivity;
import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reward for priority matching, signed up only once the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class MatchRewardTest {

    @Test
    public void rewardSignsUpOnlyOncePaid() throws Exception {
        JsonObject me = Officials.register("小赏", 1);
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Accounts.main(host, me.get("phoneNum").getAsString()), "周末桌游匹配");

        // not paid: the payment screen answers cancel
        Activity channel = reward(host, a);
        assertTrue(Host.texts(channel).toString(), Host.texts(channel).containsAll(java.util.List.of("匹配打赏5元", "5元")));
        Officials.tap(channel, R.id.commit_btn);
        Officials.toast(host, "支付失败!");

        // the payment screen says success, but the order is not paid: the server refuses it
        PaymentActivity.answerNextPaymentForTest("success");
        Officials.tap(reward(host, a), R.id.commit_btn);
        Officials.toast(host, "支付未完成, 请重试! 如有疑问请咨询客服.");
        // The refused payment must leave the status at -1, not the 2 a completed sign-up gives.
        assertEquals(-1, Officials.lastJoinStatus(me));

        // paid
        PaymentActivity.answerNextPaymentForTest("success");
        Officials.tap(reward(host, a), R.id.commit_btn);
        // Marks the pending order paid on the backend; only then does the client's success become
        // a sign-up.
        Officials.payNextOrder(host);
        Officials.toast(host, "报名成功!");
        Ui.until(host, () -> host.top() instanceof OfficialActivityMatchActivity);
        assertEquals(2, Officials.lastJoinStatus(me));
    }

    /**
     * Each attempt starts with the activity screen on top again, then taps pay-join and returns
     * the chooser that opens.
     */
    private static Activity reward(Host host, OfficialActivityActivity a) throws InterruptedException {
        Ui.until(host, () -> host.top() == a);
        Officials.tap(a, R.id.pay_join);
        return Ui.until(host, () -> host.top() instanceof ChargeChooseChannelActivity);
    }
}
