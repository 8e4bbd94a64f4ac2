/*
 * Click handler for a row of a double's space. isPhoto, fixed when the row was bound, chooses
 * between the photo page and the activity page.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.beans.DoubleDynamicBean;

/**
 * A tap on a row of a double's space opens the photo or the activity it shows.
 */
class SpaceItemClickListener implements View.OnClickListener {
    final DoubleSpaceAdapter adapter;
    final boolean isPhoto;
    final DoubleDynamicBean item;

    SpaceItemClickListener(DoubleSpaceAdapter adapter, boolean isPhoto, DoubleDynamicBean item) {
        this.adapter = adapter;
        this.isPhoto = isPhoto;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (isPhoto) {
            // A row whose payload is missing ignores the tap rather than failing on a null item.
            if (item.photo != null) {
                // Both flags are false, so the photo page opens without jumping to the comments,
                // unlike from the comment button.
                DoublePhotoActivity.start(adapter.context, item.photo.picId, false, false);
            }
        } else if (item.activity != null) {
            ActivityInfoActivity.start(adapter.context, item.activity.aid);
        }
    }
}
