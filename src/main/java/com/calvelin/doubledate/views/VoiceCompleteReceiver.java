/*
 * Listens for the voice-complete broadcast and switches this view's voice control back to not
 * playing when the finished media is its own.
 */
package com.calvelin.doubledate.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VoiceCompleteReceiver extends BroadcastReceiver {

    final ActivityInfoView owner;

    VoiceCompleteReceiver(ActivityInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("action_voice_complete")) {
            // Comparing mediaId with the broadcast extra leaves views that show other clips
            // unchanged.
            if (owner.activity != null && owner.activity.mediaId != null && owner.activity.mediaId.equals(intent.getStringExtra("extra_media_id"))) {
                if (owner.voiceView != null)
                    owner.voiceView.setPlay(false);
            }
        }
    }
}
