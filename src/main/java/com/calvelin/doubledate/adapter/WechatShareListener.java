/*
 * Click handler for the WeChat option of a photo share dialog: it logs an event through
 * EventLogger, passes the photo and its prepared bitmap to ShareUtils.sharePhotoToWechat, then
 * closes the dialog.
 */
package com.calvelin.doubledate.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.calvelin.doubledate.activity.WechatShareDialog;
import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ShareUtils;

class WechatShareListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;
    final Bitmap bitmap;
    final WechatShareDialog dialog;

    WechatShareListener(ChannelDataAdapter adapter, PhotoBean photo, Bitmap bitmap, WechatShareDialog dialog) {
        this.adapter = adapter;
        this.photo = photo;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent("picture_sharewechat_click");
        ShareUtils.getInstance().sharePhotoToWechat(photo, bitmap);
        // The dismiss runs once the share call returns, whatever that call's outcome.
        dialog.dismiss();
    }

}
