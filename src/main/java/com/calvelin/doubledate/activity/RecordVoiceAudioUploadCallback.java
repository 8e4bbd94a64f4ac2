/*
 * Runs when the recorded audio file has uploaded. It registers an audio MediaFile record with the
 * media path, the cover path and the activity's recorded length through
 * ApiRequestManager.uploadMedia. RecordVoiceMediaFileCallback handles that result, and an upload
 * failure reports a failed save to the activity.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.DDLog;

class RecordVoiceAudioUploadCallback implements UploadListener {
    final RecordVoiceActivity activity;
    final String mediaPath;
    final String coverPath;

    RecordVoiceAudioUploadCallback(RecordVoiceActivity activity, String mediaPath, String coverPath) {
        this.activity = activity;
        this.mediaPath = mediaPath;
        this.coverPath = coverPath;
    }

    @Override
    public void onSuccess() {
        DDLog.debug("rowan", "语音上传成功");
        MediaFile mediaFile = new MediaFile();
        mediaFile.type = "audio";
        mediaFile.mediaPath = this.mediaPath;
        mediaFile.coverPath = this.coverPath;
        mediaFile.duration = this.activity.audioLength;
        ApiRequestManager.uploadMedia(mediaFile, new RecordVoiceMediaFileCallback(this));
    }

    @Override
    public void onFailure() {
        this.activity.notifySaveFailed();
    }

    @Override
    public void onProgress() {
    }
}
