/*
 * On click, shares the ranking URL, text and logo bitmap through ShareUtils.shareToSession,
 * passing null as the second argument. It then dismisses the dialog that offered the choice.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class WechatSessionShareListener implements View.OnClickListener {

    final UserRankAdapter adapter;
    final String url, text;
    final Bitmap bitmap;
    final WechatShareDialog dialog;

    WechatSessionShareListener(UserRankAdapter adapter, String url, String text, Bitmap bitmap, WechatShareDialog dialog) {
        this.adapter = adapter;
        this.url = url;
        this.text = text;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareUtils.getInstance().shareToSession(url, null, text, bitmap);
        dialog.dismiss();
    }

}
