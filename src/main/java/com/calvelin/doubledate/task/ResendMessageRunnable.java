/*
 * Thread body started by LoadImageTask that asks the chat facade to fetch the failed image message
 * again.
 */
package com.calvelin.doubledate.task;

import com.calvelin.doubledate.blacklist.ChatFacade;

class ResendMessageRunnable implements Runnable {

    final LoadImageTask task;

    ResendMessageRunnable(LoadImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ChatFacade.getInstance().asyncFetchMessage2(task.message);
    }
}
