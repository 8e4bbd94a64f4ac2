/*
 * On a long press on a photo, shows a one-item dialog for saving the image. The dialog's click
 * handler reads this listener's activity and imageUri.
 */
package com.calvelin.doubledate.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

class PhotoSaveLongClickListener implements View.OnLongClickListener {
    final PhotoBigViewActivity activity;
    final Uri imageUri;

    PhotoSaveLongClickListener(PhotoBigViewActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setItems(new String[]{"保存图片"}, new PhotoSaveDialogClickListener(this));
        builder.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
