/*
 * Download callback for the full-size image screen that turns each cloud-download event into a
 * runnable posted to the UI thread. Success decodes and shows the image, progress updates the
 * loading dialog's text, and an error shows the default image.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.easemob.cloud.CloudOperationCallback;
import com.calvelin.doubledate.R;

import java.io.File;

class DownloadImageCallback implements CloudOperationCallback {
    final ShowBigImage image;

    DownloadImageCallback(ShowBigImage image) {
        this.image = image;
    }

    @Override
    public void onSuccess(String result) {
        image.runOnUiThread(new ImageDecodeRunnable(this));
    }

    @Override
    public void onError(String msg) {
        Log.e("###", "offline file transfer error:" + msg);
        // Any partial file left at localPath is removed, after checking that it exists and is a
        // regular file.
        File file = new File(image.localPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        image.runOnUiThread(new ImageLoadFailedRunnable(this));
    }

    @Override
    public void onProgress(int progress) {
        Log.d("ease", "Progress: " + progress);
        // The prefix text is read here and handed to the runnable, which appends the number and a
        // percent sign.
        final String msg = image.getResources().getString(R.string.Download_the_pictures_new);
        image.runOnUiThread(new DownloadProgressRunnable(this, msg, progress));
    }
}
