/*
 * Send callback for a chat row. Success and error each post a UI-thread runnable that hides the
 * row's progress bar, and success also refreshes the adapter. Progress reports are ignored.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.EMCallBack;

class MessageSendCallback implements EMCallBack {
    final ChatMessageAdapter chatAdapter;
    final ChatRowHolder holder;

    MessageSendCallback(ChatMessageAdapter chatAdapter, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        chatAdapter.activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onError(int arg0, String arg1) {
        chatAdapter.activity.runOnUiThread(new SendErrorRunnable(this));
    }
}
