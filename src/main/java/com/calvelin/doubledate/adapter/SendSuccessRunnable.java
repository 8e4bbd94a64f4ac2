/*
 * Success step posted by MessageSendCallback: it hides the progress bar, then refreshes the
 * adapter so the row redraws with its new status.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

class SendSuccessRunnable implements Runnable {
    final MessageSendCallback owner;

    SendSuccessRunnable(MessageSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.progressBar.setVisibility(View.INVISIBLE);
        owner.chatAdapter.notifyDataSetChanged();
    }
}
