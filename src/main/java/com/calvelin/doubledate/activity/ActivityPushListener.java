/*
 * Applies live events for the open activity directly to ActivityInfoActivity's data and views,
 * without reloading. Views of the activity are ignored.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ActivityPushManager;

/**
 * Live updates of the open activity: a pushed comment goes to the top of the list, a like raises
 * the like count.
 */
class ActivityPushListener implements ActivityPushManager.OnActivityPushListener {

    final ActivityInfoActivity activity;

    ActivityPushListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLiked(User user, String activityId) {
        // Events that arrive before the detail has loaded are dropped.
        if (activity.activityData == null) {
            return;
        }
        // Counted locally from the pushed event; for example, a likeNum of 4 becomes 5 and "5" is
        // shown.
        activity.activityData.likeNum++;
        activity.likeCountView.setText(String.valueOf(activity.activityData.likeNum));
    }

    @Override
    public void onCommented(Comment comment) {
        // Without a loaded list, or with no comment, nothing changes.
        if (activity.comments == null || comment == null) {
            return;
        }
        // Inserted at index 0, so the newest comment is shown first.
        activity.comments.add(0, comment);
        activity.commentAdapter.notifyDataSetChanged();
        // The list can already exist before the record; in that case the comment is shown but no
        // count is raised.
        if (activity.activityData != null) {
            activity.activityData.commentNum++;
            activity.commentCountView.setText(String.valueOf(activity.activityData.commentNum));
        }
    }

    @Override
    public void onViewed(User user, String activityId) {
    }
}
