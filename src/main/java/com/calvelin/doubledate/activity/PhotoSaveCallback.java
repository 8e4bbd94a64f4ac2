/*
 * Handles the share confirmation dialog for a photo: confirming closes the dialog and shares the
 * photo with the given bitmap, and dismissing only closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ShareUtils;

class PhotoSaveCallback implements DialogActionListener {
    final FindChannelActivity activity;
    final DDAlertDialog dialog;
    final PhotoBean bean;
    final Bitmap bitmap;

    PhotoSaveCallback(FindChannelActivity activity, DDAlertDialog dialog, PhotoBean bean,
                      Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bean = bean;
        this.bitmap = bitmap;
    }

    @Override
    public void onConfirm() {
        // The dismiss is skipped when the dialog is already hidden or the activity is finishing,
        // but the share below still runs.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        ShareUtils.getInstance().share(bean, bitmap);
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
