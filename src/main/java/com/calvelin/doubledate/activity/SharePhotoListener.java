/*
 * Listener for the dialog shown after a photo is posted, holding the photo and its bitmap. Confirm
 * and neutral take the same path: the dialog closes first, then ShareUtils gets the photo and
 * bitmap. dismissDialog only closes it.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ShareUtils;

/**
 * "好咧" shares the photo just posted to WeChat moments; "取消" only closes the dialog.
 */
class SharePhotoListener implements DialogActionListener {

    final FindPhotoActivity activity;
    final DDAlertDialog dialog;
    final PhotoBean photo;
    final Bitmap bitmap;

    SharePhotoListener(FindPhotoActivity activity, DDAlertDialog dialog, PhotoBean photo, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.photo = photo;
        this.bitmap = bitmap;
    }

    @Override
    public void onNeutral() {
        // The neutral button behaves exactly as confirm.
        onConfirm();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        ShareUtils.getInstance().shareToPost(photo, bitmap);
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
