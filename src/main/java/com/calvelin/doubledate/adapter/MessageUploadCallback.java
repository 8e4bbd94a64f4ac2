/*
 * Upload callback that handles success and error the same way. Each reports send timing for the
 * message and its start time, then asks the adapter to update the row from the message's status.
 * Progress reports are ignored.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatCallback;

class MessageUploadCallback implements ChatCallback {
    final ChatMessageAdapter chatAdapter;
    final EMMessage message;
    final long startTime;
    final ChatRowHolder holder;

    MessageUploadCallback(ChatMessageAdapter chatAdapter, EMMessage message, long startTime, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.message = message;
        this.startTime = startTime;
        this.holder = holder;
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onSuccess() {
        chatAdapter.reportSendStats(message, startTime);
        // In both branches the stats are reported before the row status is updated.
        chatAdapter.updateMessageStatus(message, holder);
    }

    @Override
    public void onError(int code, String error) {
        chatAdapter.reportSendStats(message, startTime);
        chatAdapter.updateMessageStatus(message, holder);
    }
}
