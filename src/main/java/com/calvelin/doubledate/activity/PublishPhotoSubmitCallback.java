/*
 * Handles the server result of publishing a photo. It dismisses the upload dialog, and either
 * finishes the post with the new photo id or shows a network-failure toast and clears the
 * pending-post flag.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class PublishPhotoSubmitCallback implements ResultCallback<PhotoBean> {
    final PublishNewPhotoActivity activity;

    PublishPhotoSubmitCallback(PublishNewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PhotoBean photoBean) {
        // The dialog is dismissed on every outcome, so no path leaves the progress dialog showing.
        if(this.activity.uploadDialog != null) {
            this.activity.uploadDialog.dismiss();
        }

        // A null bean counts as failure, in the same way as onFailure.
        if(photoBean != null) {
            PublishNewPhotoActivity.onPostComplete(this.activity, photoBean.id);
            ToastUtils.showToast(this.activity, "上传成功!", Toast.LENGTH_SHORT, 2);
        } else {
            ToastUtils.showToast(this.activity, "上传失败!请检查网络", Toast.LENGTH_SHORT, 1);
            // Clears the flag that made the upload-success task post automatically.
            this.activity.postAfterUpload = false;
        }

    }

    @Override
    public void onFailure(Object... args) {
        if(this.activity.uploadDialog != null) {
            this.activity.uploadDialog.dismiss();
        }

        ToastUtils.showToast(this.activity, "上传失败!请检查网络", Toast.LENGTH_SHORT, 1);
        this.activity.postAfterUpload = false;
    }
}
