/*
 * Drives the media scan of a recorded video: once connected it scans the video path, and when the
 * scan completes it disconnects, closes the progress dialog, returns the scanned uri as the "uri"
 * extra and finishes.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    final RecorderVideoActivity activity;

    MediaScanListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("scanner completed");
        activity.mediaScanner.disconnect();
        activity.progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
        activity.finish();
    }

    @Override
    public void onMediaScannerConnected() {
        activity.mediaScanner.scanFile(activity.videoPath, "video/*");
    }
}
