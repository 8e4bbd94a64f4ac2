/*
 * Forwards a tap on the photo's more button to the host screen, which shows the menu for that
 * photo.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoMoreClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final PhotoBean bean;

    PhotoMoreClickListener(PhotoDetailCallback parent, PhotoBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        parent.activity.showPhotoMenu(bean);
    }
}
