/*
 * Defers a call to the activity's scrollToFirstComment until this runnable is run, holding only
 * the activity it was built with.
 */
package com.calvelin.doubledate.activity;

/**
 * Brings the comments into view once the comment input has been laid out.
 */
class ScrollToTopRunnable implements Runnable {

    final ActivityInfoActivity activity;

    ScrollToTopRunnable(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToFirstComment();
    }
}
