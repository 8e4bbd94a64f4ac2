/*
 * Replaces the page's comments with the loaded result and, when asked to, scrolls once to the
 * first comment.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.List;

/**
 * Shows the loaded comments; scrolls to the first one when the page was opened for comments.
 */
class CommentsCallback implements ResultCallback<List<Comment>> {

    final ActivityInfoActivity activity;

    CommentsCallback(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Comment> result) {
        // A null result or a finishing page leaves the current list as it is.
        if (activity.isFinishing() || result == null) {
            return;
        }
        // The activity's list is cleared and refilled in place, and the adapter is notified
        // afterwards.
        activity.comments.clear();
        activity.comments.addAll(result);
        activity.commentAdapter.notifyDataSetChanged();
        if (activity.scrollToComment) {
            // The flag is cleared before scrolling, so later reloads do not scroll again.
            activity.scrollToComment = false;
            activity.scrollToFirstComment();
        }
    }

    @Override
    public void onFailure(Object... error) {
    }
}
