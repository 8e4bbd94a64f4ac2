/*
 * Argument-free notifications that OssUploadCallback sends for upload success, failure and
 * progress.
 */
package com.calvelin.doubledate.activity;

public interface UploadListener {
    void onSuccess();

    void onFailure();

    void onProgress();
}
