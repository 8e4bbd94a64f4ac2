/*
 * Runnable that tells the fragment's adapter its whole data set changed, so every row binds again
 * from allMessages.
 */
package com.calvelin.doubledate.activity;

class UiRefreshTask implements Runnable {

    final MessageFragment fragment;

    UiRefreshTask(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
