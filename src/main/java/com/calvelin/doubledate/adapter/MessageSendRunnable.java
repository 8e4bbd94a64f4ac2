/*
 * Runs on the UI thread at each tick of MessageSendTask and updates one chat row from the
 * message's current state. The task supplies the row holder, the message and the timer. Each run
 * reads progress and status afresh from the message, and ends the ticking by cancelling that
 * timer.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class MessageSendRunnable implements Runnable {

    final MessageSendTask task;

    MessageSendRunnable(MessageSendTask task) {
        this.task = task;
    }

    // Shows the send progress and stops the timer once the message succeeded or failed
    @Override
    public void run() {
            task.holder.progressBar.setVisibility(View.VISIBLE);
            task.holder.nameView.setVisibility(View.VISIBLE);
            // Progress shows as a percentage in nameView, so progress 40 shows "40%". While the
            // message is still sending, only this text refreshes and the timer keeps running.
            task.holder.nameView.setText(task.message.progress + "%");
            if (task.message.status == EMMessage.Status.SUCCESS) {
                task.holder.progressBar.setVisibility(View.GONE);
                task.holder.nameView.setVisibility(View.GONE);
                // Cancelling the shared timer stops further scheduled ticks.
                task.timer.cancel();
            } else if (task.message.status == EMMessage.Status.FAIL) {
                task.holder.progressBar.setVisibility(View.GONE);
                task.holder.nameView.setVisibility(View.GONE);
                // On failure the status icon stays visible, and a toast joins two string
                // resources.
                task.holder.statusIcon.setVisibility(View.VISIBLE);
                ToastUtils.showToast(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail) + task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT);
                task.timer.cancel();
            }
    }
}
