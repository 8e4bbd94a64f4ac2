/*
 * Click handler for the dialog that NetworkUtils.showPhotoPicker builds. It holds the Activity and
 * request arguments needed to start the camera or the gallery once the user picks an item.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

final class PhotoPickerDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final int option;
    final Uri uri;
    final int requestCode;

    /**
     * showPhotoPicker passes cameraRequestCode as option and galleryRequestCode as requestCode, so
     * the argument order here matters.
     */
    PhotoPickerDialogListener(Activity activity, int option, Uri uri, int requestCode) {
        this.activity = activity;
        this.option = option;
        this.uri = uri;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 opens an action with option and uri; item 1 opens one with requestCode. Any other
        // index does nothing.
        if (which == 0) {
            NetworkUtils.openCamera(activity, option, uri);
        } else if (which == 1) {
            NetworkUtils.openGallery(activity, requestCode);
        }
    }
}
