/*
 * A TimerTask whose run, called on the Timer's background thread, passes a
 * MessageSendTimerRunnable to the activity's runOnUiThread, so row views are changed only on the
 * UI thread. It bundles the adapter, holder, message and timer for that runnable.
 */
package com.calvelin.doubledate.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageSendTimerTask extends TimerTask {

    final ChatMessageAdapter adapter;
    final ChatRowHolder holder;
    final EMMessage message;
    final Timer timer;

    MessageSendTimerTask(ChatMessageAdapter adapter, ChatRowHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new MessageSendTimerRunnable(this));
    }

}
