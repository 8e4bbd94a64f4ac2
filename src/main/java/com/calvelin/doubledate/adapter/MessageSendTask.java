/*
 * A TimerTask that, each time the timer fires on its background thread, posts a
 * MessageSendRunnable to the activity's UI thread, where views may be changed. It carries the
 * adapter, row holder, message and timer that the runnable reads.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageSendTask extends TimerTask {

    final ChatMessageAdapter adapter;
    final ChatRowHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageSendTask(ChatMessageAdapter adapter, ChatRowHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new MessageSendRunnable(this));
    }

}
