/*
 * Handles taps on an activity's voice clip: a clip already downloaded is played or, when it is the
 * one currently playing, stopped; a clip not yet downloaded is fetched through RemoteFileCache,
 * with the owner's downloadListener receiving the download events.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.media.RemoteFileCache;
import com.calvelin.doubledate.media.VoicePlayer;

class MediaDownloadClickListener implements View.OnClickListener {

    final ActivityInfoView owner;

    MediaDownloadClickListener(ActivityInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the owner has a voice view, an activity and that activity's
        // media.
        if (owner.voiceView != null && owner.activity != null && owner.activity.media != null) {
            RemoteFile remoteFile = RemoteFile.getRemoteFileByMedia(owner.activity.media);
            if (remoteFile.checkDownloaded()) {
                // A tap on the clip that currentPlayingId names acts as a stop; a tap on any other
                // downloaded clip starts it and switches the voice view to playing.
                if (ActivityInfoView.currentPlayingId != null && ActivityInfoView.currentPlayingId.equals(owner.activity.mediaId)) {
                    VoicePlayer.getInstance().stop();
                } else {
                    VoicePlayer.getInstance().play(remoteFile);
                    owner.voiceView.setPlay(true);
                }
            } else {
                // Playback is not started here; it waits for the download callback.
                RemoteFileCache.getInstance().download(remoteFile, owner.downloadListener);
            }
        }
    }
}
