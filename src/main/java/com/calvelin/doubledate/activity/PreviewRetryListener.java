/*
 * Retries the camera preview from a dialog: it closes the dialog, creates the camera if it is
 * missing, attaches the surface holder and starts the preview.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.easemob.util.EMLog;

import java.io.IOException;

class PreviewRetryListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    PreviewRetryListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(activity.camera == null){
            activity.initCamera();
        }
        try {
            activity.camera.setPreviewDisplay(activity.surfaceHolder);
            activity.camera.startPreview();
            // Runs only if both previous calls succeed; an IOException is logged and skips this
            // notification.
            activity.onPreviewReady();
        } catch (IOException e) {
            EMLog.e("video", "start preview fail " + e.getMessage());
        }
    }
}
