/*
 * Timer task that, on each tick from the Timer's background thread, posts a MessageProgressUpdater
 * to the UI thread. It carries the Timer so that the updater can cancel it once the message status
 * settles.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageProgressTimerTask extends TimerTask {
    final ChatMessageAdapter chatAdapter;
    final ChatRowHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageProgressTimerTask(ChatMessageAdapter chatAdapter, ChatRowHolder holder, EMMessage message, Timer timer) {
        this.chatAdapter = chatAdapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        chatAdapter.activity.runOnUiThread(new MessageProgressUpdater(this));
    }
}
