/*
 * Animates the loading view: each message's what field indexes loadingFrames, so senders must keep
 * it within the array bounds.
 */
package com.calvelin.doubledate.activity;

import android.os.Handler;
import android.os.Message;

class ChatImageHandler extends Handler {
    final ChatActivity activity;
    ChatImageHandler(ChatActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setImageDrawable(activity.loadingFrames[msg.what]);
    }
}
