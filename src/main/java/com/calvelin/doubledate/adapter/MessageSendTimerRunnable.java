/*
 * UI-thread step of MessageSendTimerTask. Each run reads the message's progress and status and
 * updates one chat row. The runnable cancels the task's shared timer once the status settles on
 * success or failure. Any other status leaves the row showing progress and the timer ticking.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class MessageSendTimerRunnable implements Runnable {

    final MessageSendTimerTask task;

    MessageSendTimerRunnable(MessageSendTimerTask task) {
        this.task = task;
    }

    // Shows the send progress and stops the timer once the message succeeded or failed
    @Override
    public void run() {
            task.holder.progressBar.setVisibility(View.VISIBLE);
            task.holder.nameView.setVisibility(View.VISIBLE);
            // For example, progress 75 shows "75%" beside the progress bar.
            task.holder.nameView.setText(task.message.progress + "%");
            // Only SUCCESS and FAIL end the updates. Other states fall through with the bar still
            // visible.
            if (task.message.status == EMMessage.Status.SUCCESS) {
                task.holder.progressBar.setVisibility(View.GONE);
                task.holder.nameView.setVisibility(View.GONE);
                task.timer.cancel();
            } else if (task.message.status == EMMessage.Status.FAIL) {
                task.holder.progressBar.setVisibility(View.GONE);
                task.holder.nameView.setVisibility(View.GONE);
                task.holder.statusIcon.setVisibility(View.VISIBLE);
                // The toast text joins two string resources with nothing between them.
                ToastUtils.showToast(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail) + task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT);
                task.timer.cancel();
            }
    }
}
