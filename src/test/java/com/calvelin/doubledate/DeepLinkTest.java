/*
 * Opens app links the way the app routes them and checks where each one lands. A web link at cold
 * start is resolved from the manifest and must reach a web screen that loaded the decoded url and
 * shows the decoded title. From the main screen behind it, a profile link must open that user's
 * profile, and a share link must open the share sheet, whose cancel button finishes it. The open
 * helper drives the app's router, takes the intent it started and hands it to the host, adding a
 * component when the router left the intent implicit.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.WechatShareActivity;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.webview.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App links (to a profile, a web page, the share sheet) opened the way a banner or message link opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** Opens the link through the app's router and starts the screen Android resolves from the manifest. */
    private static Activity open(Host host, Activity from, String link) {
        // Robolectric does not start the activity itself, so the intent is taken back from the
        // application shadow.
        AppUtils.openUri(from, Uri.parse(link));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent has no component; the package manager's match from the manifest
        // supplies one, as the system would.
        if (next.getComponent() == null) {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo;
            next.setClassName(info.packageName, info.name);
        }
        host.start(next);
        return host.run(500);
    }

    @Test
    public void linksOpenTheProfileTheWebPageAndTheShareSheet() throws Exception {
        JsonObject user = Profiles.user(Accounts.register("阿链"));
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("first_welcome_2.0", false);
        Host host = new Host();
        // a web link opened while the app is not running: Android resolves it from the manifest, the screen goes
        // through the splash and MainActivity forwards it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://api.app/webview?url=http%3A%2F%2Fwww.app-host.example%2Frule&title=%E8%A7%84%E5%88%99"));
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        host.start(link.setClassName(info.packageName, info.name));
        Activity web = Ui.until(host, () -> host.top() instanceof WebViewActivity && host.top().findViewById(R.id.webview) != null);
        assertEquals("http://www.app-host.example/rule", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(Host.texts(web).contains("规则"));
        // Back leaves the web screen and returns the screen under it, which is used as the main
        // screen for the next links.
        Activity main = host.back();

        // The user_id comes from the registered profile, so the profile shown must be 阿链's.
        Activity profile = open(host, main, "doubledate://api.app/user/info?user_id=" + user.get("id").getAsString());
        assertTrue(profile instanceof PersonalProfileActivity);
        Ui.until(host, () -> Host.texts(profile).contains("阿链"));

        Activity share = open(host, main, "doubledate://api.app/share/wechat?url=http%3A%2F%2Fwww.app-host.example%2Fa&title=t&content=c");
        assertTrue(share instanceof WechatShareActivity);
        // The friend share is tapped first; cancel must still finish the sheet afterwards.
        share.findViewById(R.id.share_to_wechat_friend_iv).performClick();
        share.findViewById(R.id.cancel_btn).performClick();
        assertTrue(share.isFinishing());
    }
}
