/*
 * On click, shares through ShareUtils.shareToTimeline with the ranking URL, text, null and the
 * logo bitmap in that order. It then dismisses the dialog that offered the choice.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatTimelineShareListener implements View.OnClickListener {

    final UserRankAdapter adapter;
    final WechatShareDialog dialog;
    final String url, text;
    final Bitmap bitmap;

    WechatTimelineShareListener(UserRankAdapter adapter, String url, String text, Bitmap bitmap, WechatShareDialog dialog) {
        this.adapter = adapter;
        this.url = url;
        this.text = text;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareUtils.getInstance().shareToTimeline(url, text, null, bitmap);
        dialog.dismiss();
    }

}
