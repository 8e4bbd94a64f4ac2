/*
 * Works directly on ActivityInfoActivity's fields. The comments list and commentAdapter must stay
 * in step, so the list change is followed at once by notifyDataSetChanged. Failure only shows a
 * short toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Puts the sent comment at the top of the list and raises the comment count.
 */
class SendCommentCallback implements ResultCallback<Comment> {

    final ActivityInfoActivity activity;

    SendCommentCallback(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Comment comment) {
        // A finishing screen or a null comment leaves the list and count untouched.
        if (activity.isFinishing() || comment == null) {
            return;
        }
        activity.comments.add(0, comment);
        activity.commentAdapter.notifyDataSetChanged();
        // The count is raised, cached for the home list and shown only when the activity data is
        // loaded; the comment still appears in the list otherwise.
        if (activity.activityData != null) {
            activity.activityData.commentNum++;
            CacheUtils.cacheHomeActivity(activity.activityData);
            activity.commentCountView.setText(String.valueOf(activity.activityData.commentNum));
        }
        // Scrolling comes after the adapter refresh, so the new first row is there to scroll to.
        activity.scrollToFirstComment();
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "评论失败", Toast.LENGTH_SHORT);
    }
}
