/*
 * Adds only a static start helper that fills the WechatShareActivity extras with the share page
 * URL from resources, a title chosen by type and a fixed content text.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;

import com.calvelin.doubledate.R;

/**
 * Share sheet that invites friends of the other gender to the app's home page; it is the WeChat
 * share screen filled in by start. type 1 invites girls, 2 invites boys.
 */
public class ShareHomeActivity extends WechatShareActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ShareHomeActivity.class);
        intent.putExtra(EXTRA_URL, activity.getString(R.string.share_web_page_url));
        // Any type other than 1 gets the boys title, so 2 is never checked explicitly.
        intent.putExtra(EXTRA_TITLE, type == 1 ? "快来小聚, 和我们一起约女生玩" : "快来小聚, 和我们一起约男生玩");
        intent.putExtra(EXTRA_CONTENT, "我们在小聚组了双人, 一起来参加活动吧");
        activity.startActivity(intent);
    }
}
