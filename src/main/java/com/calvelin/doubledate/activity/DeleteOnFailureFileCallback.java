/*
 * Wraps an OSS download callback for OssUploader. Every GetFileCallback event is forwarded with
 * its arguments unchanged, and only the failure path does local file work first.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.model.OSSException;

import java.io.File;

/**
 * Wraps another GetFileCallback so that success and progress pass straight through, while a
 * failure first deletes the file at localPath.
 */
class DeleteOnFailureFileCallback extends GetFileCallback {
    /**
     * Receives every event once this wrapper has done its own work.
     */
    final GetFileCallback callback;

    /**
     * @param host      OssUploader
     * @param callback  GetFileCallback
     * @param localPath String
     */
    DeleteOnFailureFileCallback(OssUploader host,
                          GetFileCallback callback, String localPath) {
        this.host = host;
        this.callback = callback;
        this.localPath = localPath;
    }

    final OssUploader host;

    @Override
    public void onSuccess(String s, String s1) {
        // Both strings are passed through unchanged; their meaning is set by GetFileCallback.
        callback.onSuccess(s, s1);
    }

    @Override
    public void onProgress(String s, int i, int i1) {
        callback.onProgress(s, i, i1);
    }

    final String localPath;

    @Override
    public void onFailure(String s, OSSException e) {
        // An exception thrown while deleting is logged and swallowed, so the wrapped callback
        // still receives onFailure.
        try {
            // A null localPath makes new File throw a NullPointerException, which the catch below
            // absorbs.
            File file = new File(localPath);
            // The exists check skips deletion when no file was written at that path.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e1) {
            Log.d("mira_download", "error!!!");
            e1.printStackTrace();
        }
        // This is forwarded after the cleanup, so the wrapped callback never sees the partial file
        // at localPath.
        callback.onFailure(s, e);
    }
}
