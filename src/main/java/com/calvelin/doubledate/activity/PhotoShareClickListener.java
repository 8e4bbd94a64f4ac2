/*
 * Forwards a tap on a photo's share button to the host screen's sharePhoto, passing both the photo
 * and the image view that displays it.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoShareClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final PhotoBean bean;
    final SimpleDraweeView imageView;

    PhotoShareClickListener(PhotoDetailCallback parent, PhotoBean bean,
                            SimpleDraweeView imageView) {
        this.parent = parent;
        this.bean = bean;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        parent.activity.sharePhoto(bean, imageView);
    }
}
