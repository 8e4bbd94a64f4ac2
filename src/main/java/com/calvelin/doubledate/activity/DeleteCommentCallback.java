/*
 * Applies a successful comment deletion to ActivityInfoActivity: the comment is removed from
 * comments, the adapter is refreshed and the shown comment count drops by one.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Removes the deleted comment from the list and lowers the comment count.
 */
class DeleteCommentCallback implements ResultCallback<Object> {

    final ActivityInfoActivity activity;
    final Comment comment;

    DeleteCommentCallback(ActivityInfoActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        // remove relies on equals; if no element matches, the list stays the same but
        // decrementCommentCount still runs.
        activity.comments.remove(comment);
        activity.commentAdapter.notifyDataSetChanged();
        activity.decrementCommentCount();
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "删除失败", Toast.LENGTH_SHORT);
    }
}
