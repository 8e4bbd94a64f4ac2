/*
 * On click, passes the title, content and image URL it was built with to
 * ShareUtils.shareToSession, with null as the last argument. Unlike the dialog listeners, it
 * leaves the screen open afterwards.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatShareSessionClickListener implements View.OnClickListener {

    final WechatShareActivity activity;
    final String title, content, imageUrl;

    WechatShareSessionClickListener(WechatShareActivity activity, String title, String content, String imageUrl) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        ShareUtils.getInstance().shareToSession(title, content, imageUrl, null);
    }

}
