/*
 * Tracks an image upload, begun at startTime, for one chat row. Success and error both report send
 * timing to the adapter first and then post UI work. Success hides the progress views, and error
 * shows the failure icon and a toast. Each progress report posts a percentage update.
 */
package com.calvelin.doubledate.adapter;

import android.util.Log;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatCallback;

class ImageUploadCallback implements ChatCallback {
    final ChatMessageAdapter chatAdapter;
    final EMMessage message;
    /**
     * Start of the send, passed with the message to reportSendStats on both success and error.
     */
    final long startTime;
    final ChatRowHolder holder;

    ImageUploadCallback(ChatMessageAdapter chatAdapter, EMMessage message, long startTime, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.message = message;
        this.startTime = startTime;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        Log.d("msg", "send image message successfully");
        chatAdapter.reportSendStats(message, startTime);
        chatAdapter.activity.runOnUiThread(new ImageSendSuccessUiRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        chatAdapter.reportSendStats(message, startTime);
        chatAdapter.activity.runOnUiThread(new ImageSendFailedRunnable(this));

    }

    @Override
    public void onProgress(final int progress, String status) {
        chatAdapter.activity.runOnUiThread(new ImageProgressUpdateRunnable(this, progress));
    }
}
