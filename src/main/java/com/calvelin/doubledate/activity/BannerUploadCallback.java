/*
 * Upload listener used when submit has to upload the banner picture first. On success it stores
 * the key in uploadedPicPath and calls sendBanner on the main thread. On failure it dismisses the
 * progress dialog, if any, and shows a toast.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Upload started by submit: once the picture is stored the recommendation is sent.
 */
class BannerUploadCallback implements UploadListener {

    final RecommendToBannerActivity activity;
    final String key;

    BannerUploadCallback(RecommendToBannerActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before sendBanner runs, so uploadedPicPath already holds this key when
                // the recommendation is sent.
                activity.uploadedPicPath = key;
                activity.sendBanner();
            }
        });
    }

    @Override
    public void onFailure() {
        // Switched to the main thread because the dialog and the toast touch the UI.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                ToastUtils.show(activity, "图片上传失败", 0);
            }
        });
    }

    @Override
    public void onProgress() {
    }
}
