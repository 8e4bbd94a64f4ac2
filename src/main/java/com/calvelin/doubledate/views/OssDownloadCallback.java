/*
 * Drives the voice view while a clip downloads: progress events fill it, success resets progress
 * and starts playback of the activity's media, and failure resets progress to zero.
 */
package com.calvelin.doubledate.views;

import com.aliyun.mbaas.oss.model.OSSException;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.media.FileCallback;
import com.calvelin.doubledate.media.VoicePlayer;

class OssDownloadCallback extends FileCallback {

    final ActivityInfoView owner;

    OssDownloadCallback(ActivityInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String objectKey, String localPath) {
        if (owner.voiceView != null)
            owner.voiceView.setProgress(0f);
        // The media is looked up again from the owner's activity rather than from objectKey, so it
        // plays whatever activity the view shows when the download finishes.
        if (owner.activity != null && owner.activity.media != null) {
            RemoteFile remoteFile = RemoteFile.getRemoteFileByMedia(owner.activity.media);
            VoicePlayer.getInstance().play(remoteFile);
            owner.voiceView.setPlay(true);
        }
    }

    @Override
    public void onProgress(String objectKey, int currentSize, int totalSize) {
        // Fraction of bytes received, for example 512 of 2048 gives 0.25; the float cast avoids
        // integer division, and a totalSize of zero yields NaN or infinity instead of throwing.
        if (owner.voiceView != null)
            owner.voiceView.setProgress((float) currentSize / totalSize);
    }

    @Override
    public void onFailure(String objectKey, OSSException error) {
        if (owner.voiceView != null)
            owner.voiceView.setProgress(0f);
    }
}
