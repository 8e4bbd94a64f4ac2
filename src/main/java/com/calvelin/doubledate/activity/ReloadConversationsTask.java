/*
 * Runnable that calls MessageFragment.refreshConversations when run, so the reload can be given to
 * anything that accepts a Runnable.
 */
package com.calvelin.doubledate.activity;

class ReloadConversationsTask implements Runnable {

    final MessageFragment fragment;

    ReloadConversationsTask(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshConversations();
    }
}
