/*
 * Applies a message's final send state on the UI thread. Video rows hide their name view, and a
 * FAIL status shows a toast joining the send-failure and connection-failure strings. Every run
 * ends by refreshing the adapter so the row redraws from the message status.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class MessageStatusRefreshRunnable implements Runnable {
    final ChatMessageAdapter chatAdapter;
    final EMMessage message;
    final ChatRowHolder holder;

    MessageStatusRefreshRunnable(ChatMessageAdapter chatAdapter, EMMessage message, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (message.getType() == EMMessage.Type.VIDEO) {
            holder.nameView.setVisibility(View.GONE);
        }
        System.out.println("message status : " + message.status);
        if (message.status == EMMessage.Status.FAIL) {
            ToastUtils.showToast(chatAdapter.activity,
                    chatAdapter.activity.getString(R.string.send_fail)
                            + chatAdapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT);
        }

        // The refresh runs for success and failure alike.
        chatAdapter.notifyDataSetChanged();
    }
}
