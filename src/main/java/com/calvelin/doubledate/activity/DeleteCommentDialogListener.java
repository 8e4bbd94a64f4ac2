/*
 * Click handler for ActivityInfoActivity's comment menu. Item 0, the delete item, asks the
 * activity to delete the stored comment.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.comment.Comment;

/**
 * The only item of the menu is "删除".
 */
class DeleteCommentDialogListener implements DialogInterface.OnClickListener {

    final ActivityInfoActivity activity;
    final Comment comment;

    DeleteCommentDialogListener(ActivityInfoActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.deleteComment(comment);
        }
        // The dialog is dismissed for any item, whether or not a delete was started.
        dialog.dismiss();
    }
}
