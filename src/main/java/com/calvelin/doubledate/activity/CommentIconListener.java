/*
 * Clears any pending reply target and prefix before opening the comment input, so a comment sent
 * from here is not a reply to an earlier comment.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * The comment icon of the bottom bar opens the comment input for a new comment.
 */
class CommentIconListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    CommentIconListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replyTo = null;
        activity.replyPrefix = null;
        activity.showCommentInput();
    }
}
