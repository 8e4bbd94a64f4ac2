/*
 * Exercises the official activity screen while logged out, starting from Ui.startMain with no
 * account. The screen is reached either through the Home card or through a view intent carrying a
 * doubledate link. The tests then check its texts and the hint screen. The share dialog's handoff
 * to WeChat is checked through the log. Asking and signing up must each lead to the login screen
 * first.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.activity.OfficialActivityActivity;
import com.calvelin.doubledate.activity.OfficialActivityHintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** View, share and the login gate of asking and signing up, logged out. */
@RunWith(RobolectricTestRunner.class)
public class OfficialActivityTest {

    @Test
    public void homeCardShowsTheActivityAndItsHint() throws Exception {
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Ui.startMain(host), "周末桌游匹配");
        List<String> texts = Host.texts(a);
        // The texts are put in the failure message, so a mismatch shows what the screen actually
        // held.
        assertTrue(texts.toString(), texts.containsAll(List.of("周末桌游匹配", "报名后为你匹配一位异性一起玩桌游", "0人正在匹配玩伴", "报名匹配")));
        Officials.tap(a, R.id.hint_view);
        // Tapping the hint view must bring the hint screen to the top.
        assertTrue(host.run(500) instanceof OfficialActivityHintActivity);
    }

    @Test
    public void linkLoadsTheActivityFromTheServer() throws Exception {
        Host host = new Host();
        Ui.startMain(host);
        // The intent carries the link with activity_id=2 and also an explicit class, so it opens
        // OfficialActivityActivity directly; its content then has to come from the server for that
        // id.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://app/official/info?activity_id=2"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .setClass(RuntimeEnvironment.getApplication(), OfficialActivityActivity.class));
        // 城市夜跑 is not the Home card's title, so seeing it shows that the id in the link was used.
        Activity a = Ui.until(host, () -> Host.texts(host.top()).contains("城市夜跑"));
        assertTrue(Host.texts(a).contains("和搭档一起参加夜跑，认识另一对跑友"));
    }

    @Test
    public void shareHandsThePageToWechat() throws Exception {
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Ui.startMain(host), "周末桌游匹配");
        Officials.tap(a, R.id.right_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share_to_wechat_friend_iv).performClick();
        // Choosing the WeChat friend target must close the dialog.
        assertFalse(dialog.isShowing());
        // The share is only observable through the WXAPI log tag, where a message starting with
        // "sendReq Req" marks the request.
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.startsWith("sendReq Req")));
    }

    @Test
    public void askAndSignUpOpenLoginFirst() throws Exception {
        Host host = new Host();
        OfficialActivityActivity a = Officials.openFromHome(host, Ui.startMain(host), "周末桌游匹配");
        Officials.tap(a, R.id.consult);
        Activity login = host.run(500);
        assertTrue(String.valueOf(login), login instanceof LoginRegisterActivity);
        // Finishing login must return to the very same activity instance, compared by identity,
        // before the second gate is tried.
        login.finish();
        assertTrue(host.run(500) == a);
        // Tapped by its label rather than by an id; Officials.tap also waits 500 ms first, so the
        // tap is not dropped as a double tap.
        Officials.tap(a, "报名匹配");
        assertTrue(host.run(500) instanceof LoginRegisterActivity);
    }
}
