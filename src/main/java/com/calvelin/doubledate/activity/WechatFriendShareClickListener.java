/*
 * Shares the given URL to a WeChat friend chat with a fixed line of text, then closes the share
 * dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatFriendShareClickListener implements View.OnClickListener {
    final PokeUsersActivity activity;
    final String shareUrl;
    final WechatShareDialog dialog;

    WechatFriendShareClickListener(PokeUsersActivity activity, String shareUrl, WechatShareDialog dialog) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Here the text is the third argument. The timeline listener passes the same text as its
        // second argument.
        ShareUtils.getInstance().shareToFriend(this.shareUrl, null, "我在小聚上被这么多人喜欢哟～", null);
        this.dialog.dismiss();
    }
}
