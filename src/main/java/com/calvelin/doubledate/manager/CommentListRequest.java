/*
 * Request adapter for a comment list. The base conversion turns the FakeArrayList of CommentServer
 * into an ArrayList of Comment, which is pushed to CommentDispatcher before it is returned for the
 * callback.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.FakeArrayList;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.comment.CommentServer;

import java.util.ArrayList;

final class CommentListRequest extends BaseRequest {
    CommentListRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(java.lang.Object o) {
        return convertComments((FakeArrayList<CommentServer>) o);
    }

    protected ArrayList<Comment> convertComments(FakeArrayList<CommentServer> servers) {
        ArrayList<Comment> comments = (ArrayList<Comment>) super.convert(servers);
        CommentDispatcher.getInstance().notifyCommentsChanged(comments);
        return comments;
    }
}
