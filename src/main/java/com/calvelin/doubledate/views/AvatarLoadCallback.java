/*
 * Post-processes the decoded avatar bitmap in the image pipeline: when the owning UserView has
 * blurHead set, the bitmap goes through BitmapUtils.blur, otherwise the default processing runs.
 */
package com.calvelin.doubledate.views;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.calvelin.doubledate.utils.BitmapUtils;

class AvatarLoadCallback extends BasePostprocessor {

    final UserView owner;

    AvatarLoadCallback(UserView owner) {
        this.owner = owner;
    }

    @Override
    public void process(Bitmap bitmap) {
        if (owner.blurHead)
            BitmapUtils.blur(bitmap, 40, true);
        else
            super.process(bitmap);
    }
}
