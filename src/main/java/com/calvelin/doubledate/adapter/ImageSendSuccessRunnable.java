/*
 * UI-thread success step for ImageProgressCallback. For image messages it hides the progress bar
 * and percentage text, then it refreshes the whole adapter in every case so rows redraw with the
 * new status.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageSendSuccessRunnable implements Runnable {
    final ImageProgressCallback callback;

    ImageSendSuccessRunnable(ImageProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.progressBar.setVisibility(View.GONE);
            callback.holder.nameView.setVisibility(View.GONE);
        }
        callback.chatAdapter.notifyDataSetChanged();
    }
}
