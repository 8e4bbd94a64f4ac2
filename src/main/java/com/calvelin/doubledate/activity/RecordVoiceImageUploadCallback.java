/*
 * Runs when the voice cover image upload ends. Success passes the uploaded path to
 * RecordVoiceActivity.onCoverUploaded, and failure reports a failed save to the activity.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.utils.DDLog;

class RecordVoiceImageUploadCallback implements UploadListener {
    final RecordVoiceActivity activity;
    final String path;

    RecordVoiceImageUploadCallback(RecordVoiceActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        DDLog.debug("rowan", "图片上传成功");
        RecordVoiceActivity.onCoverUploaded(this.activity, this.path);
    }

    @Override
    public void onFailure() {
        this.activity.notifySaveFailed();
    }

    @Override
    public void onProgress() {
    }
}
