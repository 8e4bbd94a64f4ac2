/*
 * Opens the list of users who liked a photo, identified by the item type "photo" and the photo id,
 * from the host screen.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoLikeClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final PhotoBean bean;

    PhotoLikeClickListener(PhotoDetailCallback parent, PhotoBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        LikeUsersActivity.startWithItem(parent.activity, "photo", bean
                .id);
    }
}
