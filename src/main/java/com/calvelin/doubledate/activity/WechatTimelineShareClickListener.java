/*
 * Shares the given URL to the WeChat timeline with a fixed line of text, then closes the share
 * dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatTimelineShareClickListener implements View.OnClickListener {
    final PokeUsersActivity activity;
    final String shareUrl;
    final WechatShareDialog dialog;

    WechatTimelineShareClickListener(PokeUsersActivity activity, String shareUrl, WechatShareDialog dialog) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Here the text is the second argument. The friend listener passes the same text as its
        // third argument.
        ShareUtils.getInstance().shareToTimeline(this.shareUrl, "我在小聚上被这么多人喜欢哟～", null, null);
        this.dialog.dismiss();
    }
}
