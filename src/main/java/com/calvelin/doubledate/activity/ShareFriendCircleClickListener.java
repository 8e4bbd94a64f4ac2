/*
 * Click listener in the settings share dialog. It logs an analytics event, shares to the friend
 * circle through ShareUtils and then closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.utils.ShareUtils;

class ShareFriendCircleClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final WechatShareDialog dialog;

    ShareFriendCircleClickListener(SettingActivity activity, WechatShareDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEvent("me_friendpost_click").send();
        ShareUtils.getInstance().shareToFriendCircle();
        dialog.dismiss();
    }
}
