/*
 * Fresco postprocessor that, when a DoubleSpaceActivity header picture is decoded, also draws a
 * blurred copy into the activity's headerPicMask.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * The header picture of the double, once decoded, is also shown blurred on the header mask.
 */
class HeaderPicLoadCallback extends BasePostprocessor {

    final DoubleSpaceActivity activity;

    HeaderPicLoadCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void process(Bitmap bitmap) {
        // showBlurredBitmap scales by 1/8, so smaller pictures are skipped.
        if (activity.headerPicMask != null && bitmap.getWidth() >= 8 && bitmap.getHeight() >= 8) {
            // An 8 by 8 bitmap is the smallest that still scales to 1 by 1.
            activity.showBlurredBitmap(bitmap, activity.headerPicMask);
        }
    }
}
