/*
 * UI-thread task run after the big image finishes downloading. It decodes the local file at screen
 * size, shows either the result or a default image, and closes the loading dialog.
 */
package com.calvelin.doubledate.activity;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.calvelin.doubledate.utils.BitmapCache;

class ImageDecodeRunnable implements Runnable {
    final DownloadImageCallback parent;

    ImageDecodeRunnable(DownloadImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        parent.image.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The file is decoded against the screen's width and height in pixels.
        parent.image.bitmap = ImageUtils.decodeScaleImage(parent.image.localPath, screenWidth, screenHeight);
        // A null bitmap means decoding failed; the default resource is shown and nothing is
        // cached.
        if (parent.image.bitmap == null) {
            parent.image.photoView.setImageResource(parent.image.defaultImageRes);
        } else {
            parent.image.photoView.setImageBitmap(parent.image.bitmap);
            BitmapCache.getInstance().put(parent.image.localPath, parent.image.bitmap);
            // imageChanged is set only after a successful decode, once the bitmap is cached under
            // its local path.
            parent.image.imageChanged = true;
        }
        // The dialog is dismissed only if one exists.
        if (parent.image.loadingDialog != null) {
            parent.image.loadingDialog.dismiss();
        }
    }
}
