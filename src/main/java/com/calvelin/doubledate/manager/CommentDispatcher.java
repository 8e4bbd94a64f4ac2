/*
 * Singleton that routes loaded comments to at most one CommentListener per item id. Requests call
 * notifyCommentsChanged with a list, and the item id of its first comment selects the listener, so
 * each list is treated as belonging to one item. Registering another listener under the same id
 * replaces the earlier one.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.comment.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 负责将comment数据通知给各指定listener
 */
public class CommentDispatcher {
    private static CommentDispatcher instance = null;

    private HashMap<String, CommentListener> listeners = new HashMap<>();

    public static CommentDispatcher getInstance() {
        if (instance == null) {
            synchronized (CommentDispatcher.class) {
                if (instance == null) {
                    instance = new CommentDispatcher();
                }
            }
        }

        return instance;
    }

    private CommentDispatcher() {

    }

    public void registerListener(String objectId, CommentListener listener) {
        if (objectId == null) {
            throw new NullPointerException("aid cannot be null");
        }

        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }

        listeners.put(objectId, listener);
    }

    public void unregisterById(String objectId) {
        listeners.remove(objectId);
    }

    public void unregisterListener(CommentListener listener) {
        // Matches by identity and removes only the first key found. Breaking right after the
        // removal keeps the loop from advancing the HashMap iterator, which rejects use after the
        // map changes.
        for (String key : listeners.keySet()) {
            if (listeners.get(key) == listener) {
                listeners.remove(key);
                break;
            }
        }
    }

    void notifyCommentsChanged(List<? extends Comment> comments) {
        // Null or empty lists are ignored, because there is no first comment to read the item id
        // from.
        if (comments == null || comments.size() <= 0) {
            return;
        }

        Comment firstComment = comments.get(0);
        final String objectId = firstComment.itemId;
        CommentListener callback = listeners.get(objectId);
        if (callback != null) {
            callback.onCommentsLoaded(comments);
        }
    }

    void notifyComment(Comment comment) {
        List<Comment> comments = new ArrayList<>();
        comments.add(comment);
        notifyCommentsChanged(comments);
    }

    void onCommentRemoved(Comment comment) {

    }
}
