/*
 * Receives the result of the registration picture upload. Success marks the shared RegisterUser as
 * uploaded, with the object key as its server path, and continues to registerUser; failure posts
 * UploadFailRunnable to the UI thread.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.utils.DDLog;

class UploadPicCallback implements UploadListener {

    final UploadPicRunnable task;

    final String path;

    UploadPicCallback(UploadPicRunnable task, String path) {
        this.task = task;
        this.path = path;
    }

    /**
     * 图片上传成功
     */
    @Override
    public void onSuccess() {
        DDLog.debug("andy", "上传成功");
        // With this flag set, a later UploadPicRunnable skips the upload and registers directly.
        RegisterUser.getInstance().isPicUpload = true;
        RegisterUser.getInstance().serverPicPath = path;
        task.fragment.registerUser();
    }

    /**
     * 图片上传失败
     */
    @Override
    public void onFailure() {
        DDLog.debug("andy", "上传失败");
        task.fragment.getActivity().runOnUiThread(new UploadFailRunnable(this));
    }

    @Override
    public void onProgress() {
    }
}
