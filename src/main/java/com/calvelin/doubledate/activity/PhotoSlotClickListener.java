/*
 * Click listener for one photo slot on the basic-info screen, identified by its index.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class PhotoSlotClickListener implements View.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;
    final int index;

    PhotoSlotClickListener(SettingsChangeBasicInfoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A slot with no tag starts picking an avatar. Otherwise its index goes into the static
        // selectedPhotoIndex, which the upload callback reads later, and then the photo options
        // open.
        if (activity.photoViews[index].getTag() == null) {
            activity.pickAvatar();
        } else {
            SettingsChangeBasicInfoActivity.selectedPhotoIndex = index;
            activity.showPhotoOptions();
        }
    }
}
