/*
 * Shares a photo to the post target from the share dialog. A tap logs an event through EventLogger
 * and passes the PhotoBean and its Bitmap to ShareUtils.shareToPost. It then dismisses the
 * WechatShareDialog.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ShareUtils;

class PhotoPostShareListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final PhotoBean photo;
    final Bitmap bitmap;
    final WechatShareDialog dialog;

    PhotoPostShareListener(FindChannelActivity activity, PhotoBean photo, Bitmap bitmap, WechatShareDialog dialog) {
        this.activity = activity;
        this.photo = photo;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent("picture_sharepost_click");
        ShareUtils.getInstance().shareToPost(photo, bitmap);
        dialog.dismiss();
    }
}
