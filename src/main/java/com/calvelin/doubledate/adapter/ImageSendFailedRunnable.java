/*
 * Shows a failed image send on the UI thread. The progress bar and percentage text are hidden, the
 * status icon is shown, and a short toast joins the send-failure and connection-failure strings.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class ImageSendFailedRunnable implements Runnable {
    final ImageUploadCallback callback;

    ImageSendFailedRunnable(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.nameView.setVisibility(View.GONE);
        callback.holder.statusIcon.setVisibility(View.VISIBLE);
        // The two strings are joined with no separator between them.
        ToastUtils.showToast(callback.chatAdapter.activity,
                callback.chatAdapter.activity.getString(R.string.send_fail)
                        + callback.chatAdapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT);
    }
}
