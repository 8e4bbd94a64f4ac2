/*
 * Stores an uploaded image's key on SchoolVerifyActivity, in the field chosen by type, once the
 * upload succeeds.
 */
package com.calvelin.doubledate.activity;

/**
 * Early upload right after a photo is picked: type 1 is the card front, 2 the back and 3 the
 * graduate photo. The key is kept so that submitting needs no second upload; a failure keeps
 * nothing, and submitting uploads again.
 */
class ImageUploadCallback implements UploadListener {

    final SchoolVerifyActivity activity;
    final int type;
    final String key;

    ImageUploadCallback(SchoolVerifyActivity activity, int type, String key) {
        this.activity = activity;
        this.type = type;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        // Any type other than 1, 2 or 3 stores nothing.
        switch (type) {
            case 1:
                activity.frontUrl = key;
                break;
            case 2:
                activity.backUrl = key;
                break;
            case 3:
                activity.graduateUrl = key;
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so the field keeps whatever it held before, null or an earlier key.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onProgress() {
    }
}
