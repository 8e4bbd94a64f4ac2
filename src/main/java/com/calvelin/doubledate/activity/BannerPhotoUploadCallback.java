/*
 * Upload listener for the banner picture in RecommendToBannerActivity. On success it records the
 * key in uploadedPicPath on the main thread; failure and progress are ignored.
 */
package com.calvelin.doubledate.activity;

/**
 * Upload started right after picking: keeps the remote path so submit can skip the upload.
 */
class BannerPhotoUploadCallback implements UploadListener {

    final RecommendToBannerActivity activity;
    final String key;

    BannerPhotoUploadCallback(RecommendToBannerActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        // Written on the main thread, the same thread the activity's own UI code uses.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.uploadedPicPath = key;
            }
        });
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onProgress() {
    }
}
