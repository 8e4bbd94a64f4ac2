/*
 * Error step posted by MessageSendCallback: it hides the row's progress bar on the UI thread
 * without refreshing the adapter.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

class SendErrorRunnable implements Runnable {
    final MessageSendCallback owner;

    SendErrorRunnable(MessageSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
