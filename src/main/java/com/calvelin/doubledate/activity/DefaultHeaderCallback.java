/*
 * A Fresco postprocessor that draws a blurred copy of each decoded header bitmap onto
 * DoubleSpaceActivity's header mask.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * The default header picture, once decoded, is also shown blurred on the header mask.
 */
class DefaultHeaderCallback extends BasePostprocessor {

    final DoubleSpaceActivity activity;

    DefaultHeaderCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void process(Bitmap bitmap) {
        // A bitmap smaller than 8 pixels on either side, such as 4×100, is not blurred, and
        // nothing is drawn until the mask exists.
        if (activity.headerPicMask != null && bitmap.getWidth() >= 8 && bitmap.getHeight() >= 8) {
            activity.showBlurredBitmap(bitmap, activity.headerPicMask);
        }
    }
}
