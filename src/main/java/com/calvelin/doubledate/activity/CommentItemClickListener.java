/*
 * Turns a tap on a comment row into a reply. The comment and a "回复name:" prefix are stored on
 * ActivityInfoActivity and put into the comment box, where CommentTextWatcher keeps track of them.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;

/**
 * A tap on someone else's comment starts a reply to it. Position 0 is the list header.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityInfoActivity activity;

    CommentItemClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views. With one header, position 3 maps to comments index
        // 2; a tap on the header gives a negative index and is ignored.
        int index = position - activity.listView.getHeaderViewsCount();
        if (index < 0 || index >= activity.comments.size()) {
            return;
        }
        Comment comment = activity.comments.get(index);
        // Taps on one's own comments start no reply; the long-press listener offers to delete
        // those instead.
        if (comment.userId != null && comment.userId.equals(DemoApplication.getCurrentUserId())) {
            return;
        }
        User user = comment.user();
        // A comment without a user still gets a prefix, which is then just "回复:".
        String name = user != null ? user.nickname : "";
        activity.replyTo = comment;
        activity.replyPrefix = "回复" + name + ":";
        activity.showCommentInput();
        activity.commentEdit.setText(activity.replyPrefix);
        // The cursor is placed after the prefix, so typing continues behind it.
        activity.commentEdit.setSelection(activity.replyPrefix.length());
    }
}
