/*
 * Continues registration after the avatar upload. Success copies the remote path into the user and
 * submits registration; failure closes the progress dialog and shows an upload error toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.ToastUtils;

class UploadCallback implements UploadListener {

    final RegisterAddInfoFragment fragment;

    final User user;

    UploadCallback(RegisterAddInfoFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    /**
     * 上传成功
     */
    @Override
    public void onSuccess() {
        // The path is read from the fragment's upload task, so that task must still be set when
        // this callback runs.
        user.picPath = fragment.uploadTask.remotePath;
        fragment.submitRegister(user);
    }

    /**
     * 上传失败
     */
    @Override
    public void onFailure() {
        if (!fragment.getActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
        }
        ToastUtils.showToast(fragment.getActivity(), "头像上传失败...", Toast.LENGTH_SHORT, 1);
    }

    @Override
    public void onProgress() {
    }
}
