/*
 * Relays SDK progress for an image message to its chat row. Each progress report for an IMAGE
 * message posts the percentage text to the UI thread. Success posts a runnable that hides the
 * progress views and refreshes the adapter, while errors are ignored.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageProgressCallback implements EMCallBack {
    final ChatMessageAdapter chatAdapter;
    final EMMessage message;
    final ChatRowHolder holder;

    ImageProgressCallback(ChatMessageAdapter chatAdapter, EMMessage message, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        chatAdapter.activity.runOnUiThread(new ImageSendSuccessRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onProgress(final int progress, String status) {
        if (message.getType() == EMMessage.Type.IMAGE) {
            chatAdapter.activity.runOnUiThread(new ImageProgressTextRunnable(this, progress));
        }
    }
}
