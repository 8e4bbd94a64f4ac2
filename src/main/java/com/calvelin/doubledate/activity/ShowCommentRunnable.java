/*
 * Shows the activity page's comment input and then asks the input method manager to raise the
 * keyboard on commentEdit.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the comment input with the keyboard when the page was opened to comment.
 */
class ShowCommentRunnable implements Runnable {

    final ActivityInfoActivity activity;

    ShowCommentRunnable(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing page gets neither the input nor the keyboard.
        if (activity.isFinishing()) {
            return;
        }
        // The input is shown before the keyboard request so commentEdit is visible when asked for;
        // SHOW_IMPLICIT requests without forcing.
        activity.showCommentInput();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
