/*
 * Receiver for the comments of one item, registered with CommentDispatcher by item id.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.comment.Comment;

import java.util.List;

public interface CommentListener {
    void onCommentsLoaded(List<? extends Comment> comments);

    void onError(int errorCode);
}
