/*
 * Click listener in the settings share dialog. It logs an analytics event, shares to WeChat
 * through ShareUtils and then closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.utils.ShareUtils;

class ShareWechatClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final WechatShareDialog dialog;

    ShareWechatClickListener(SettingActivity activity, WechatShareDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEvent("me_wechat_click").send();
        ShareUtils.getInstance().shareToWechat();
        dialog.dismiss();
    }
}
