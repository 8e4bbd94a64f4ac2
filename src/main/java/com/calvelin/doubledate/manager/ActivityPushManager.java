/*
 * Process-wide registry that maps an item id to one push listener; a screen registers while it
 * shows the item and unregisters when it leaves. The map is guarded by the instance lock, so
 * register and unregister may be called from any thread.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds, per activity or photo id, the screen listening for pushed likes, comments and views of
 * that item while it is shown.
 */
public class ActivityPushManager {

    public interface OnActivityPushListener {
        void onLiked(User user, String activityId);

        void onCommented(Comment comment);

        void onViewed(User user, String activityId);
    }

    private static ActivityPushManager instance = null;

    private final Map<String, OnActivityPushListener> listeners = new HashMap<>();

    private ActivityPushManager() {
    }

    public static synchronized ActivityPushManager getInstance() {
        if (instance == null) {
            instance = new ActivityPushManager();
        }
        return instance;
    }

    public synchronized void register(String itemId, OnActivityPushListener listener) {
        // A second register for the same id replaces the first listener; HashMap also accepts a
        // null id.
        listeners.put(itemId, listener);
    }

    public synchronized void unregister(String itemId) {
        // Removes whatever listener holds the id, even one registered by another screen.
        listeners.remove(itemId);
    }
}
