/*
 * Relays upload events from the OSS SDK's SaveCallback to an optional UploadListener, and logs
 * each event under the "oss_upload" tag. Progress, failure and success are forwarded without their
 * arguments, so the listener learns only which event happened. When callback is null, each event
 * is only logged. On success, the local source file can also be deleted after the listener has
 * been told.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;

import java.io.File;

class OssUploadCallback extends SaveCallback {
    final OssUploader owner;
    final UploadListener callback;
    final boolean deleteSource;
    final String filePath;
    OssUploadCallback(OssUploader owner, UploadListener callback, boolean deleteSource, String filePath) {
        this.owner = owner;
        this.callback = callback;
        this.deleteSource = deleteSource;
        this.filePath = filePath;
    }

    @Override
    public void onProgress(String objectKey, int byteCount, int totalSize) {
        Log.d("oss_upload", "onProgress:" + byteCount);
        if (callback != null) {
            callback.onProgress();
        }
    }

    @Override
    public void onFailure(String objectKey, OSSException e) {
        Log.d("oss_upload", "onFailure:" + objectKey + e.getMessage());
        e.printStackTrace();
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
	public void onSuccess(String objectKey) {
        Log.d("oss_upload", "onSuccess:" + objectKey);
        if (callback != null) {
            callback.onSuccess();
        }
        if (deleteSource) {
            try {
                // Runs only on success, so a failed upload leaves the file in place; the boolean
                // result of delete is ignored.
                new File(filePath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
