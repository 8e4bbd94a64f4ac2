/*
 * Two-item dialog listener on the basic-info screen. Item 0 picks a photo from the gallery and
 * item 1 saves photos.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    DialogChoiceListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0 or 1 does nothing.
        if (which == 0) {
            activity.pickPhotoFromGallery();
        } else if (which == 1) {
            activity.savePhotos();
        }
    }
}
