/*
 * Redraws a message's send progress on the UI thread on each timer tick. It first shows the
 * progress bar and the percentage, for example "30%". Once the status is SUCCESS it hides both and
 * cancels the timer; on FAIL it also shows the status icon and a failure toast before cancelling.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class MessageProgressUpdater implements Runnable {
    final MessageProgressTimerTask task;

    MessageProgressUpdater(MessageProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.nameView.setVisibility(View.VISIBLE);
        task.holder.nameView.setText(task.message.progress + "%");
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.INVISIBLE);
            task.holder.nameView.setVisibility(View.INVISIBLE);
            // Cancelling stops further ticks. Any other status leaves the timer running, so the
            // next tick checks again.
            task.timer.cancel();

        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.INVISIBLE);
            task.holder.nameView.setVisibility(View.INVISIBLE);
            task.holder.statusIcon.setVisibility(View.VISIBLE);
            ToastUtils.showToast(task.chatAdapter.activity,
                    task.chatAdapter.activity.getString(R.string.send_fail)
                            + task.chatAdapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT);

            task.timer.cancel();
        }

    }
}
