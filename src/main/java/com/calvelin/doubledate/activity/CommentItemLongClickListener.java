/*
 * Offers the delete dialog on a long press of one's own comment; any other row is left to the
 * list's normal handling.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.comment.Comment;

/**
 * A long press on one's own comment offers to delete it.
 */
class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final ActivityInfoActivity activity;

    CommentItemLongClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same header offset as the tap listener: the position minus the header views
        // count gives the comments index.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index < 0 || index >= activity.comments.size()) {
            return false;
        }
        Comment comment = activity.comments.get(index);
        if (comment.userId != null && comment.userId.equals(DemoApplication.getCurrentUserId())) {
            activity.showDeleteCommentDialog(comment);
            // Returning true consumes the long press; the false returns leave other rows' presses
            // unhandled here.
            return true;
        }
        return false;
    }
}
