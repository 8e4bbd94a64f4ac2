/*
 * Receives bitmaps from the image pipeline's postprocessing step and posts each one to the main
 * thread, where PostBitmapRunnable hands it to the voice activity's showBackground.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.calvelin.doubledate.utils.MainHandler;

class BitmapPostprocessor extends BasePostprocessor {

    final RecordVoiceActivity activity;

    BitmapPostprocessor(RecordVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void process(Bitmap bitmap) {
        MainHandler.getHandler().post(new PostBitmapRunnable(this, bitmap));
    }

}
