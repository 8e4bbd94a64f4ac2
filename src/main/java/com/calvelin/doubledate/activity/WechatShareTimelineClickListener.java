/*
 * On click, passes the title, content and image URL it was built with to
 * ShareUtils.shareToTimeline, with null as the last argument. The screen stays open after sharing.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatShareTimelineClickListener implements View.OnClickListener {

    final WechatShareActivity activity;
    final String title, content, imageUrl;

    WechatShareTimelineClickListener(WechatShareActivity activity, String title, String content, String imageUrl) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        ShareUtils.getInstance().shareToTimeline(title, content, imageUrl, null);
    }

}
