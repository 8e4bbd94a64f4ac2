/*
 * Request for one comment. Before the callback sees a converted non-null Comment, the comment is
 * wrapped in a list and sent to CommentDispatcher, so the listener for its item id also receives
 * it.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.comment.CommentServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求服务器后返回loaded的单个comment
 */
final class SingleCommentRequest extends BaseRequest<Comment, CommentServer> {
    SingleCommentRequest(ResultCallback<Comment> callback) {
        super(callback);
    }

    @Override
    protected void deliverResult(Comment result) {
        if (result != null) {
            List<Comment> comments = new ArrayList<>();
            comments.add(result);
            CommentDispatcher.getInstance().notifyCommentsChanged(comments);
        }

        super.deliverResult(result);
    }
}
