/*
 * Consumes command broadcasts while the chat is open: it stops each ordered broadcast from
 * reaching lower-priority receivers and only logs that one arrived.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;

class CmdMessageReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;

    CmdMessageReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        abortBroadcast();
        // 透传消息

        EMLog.d("TAG", "收到透传消息");

    }
}
