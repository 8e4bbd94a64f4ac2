/*
 * Receives the server result of registering the audio media record. It hands the saved MediaFile
 * to the activity, or reports a failed save.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.manager.ResultCallback;

class RecordVoiceMediaFileCallback implements ResultCallback<MediaFile> {
    final RecordVoiceAudioUploadCallback parent;

    RecordVoiceMediaFileCallback(RecordVoiceAudioUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(MediaFile mediaFile) {
        RecordVoiceActivity.onMediaFileSaved(this.parent.activity, mediaFile);
    }

    @Override
    public void onFailure(Object... args) {
        this.parent.activity.notifySaveFailed();
    }
}
