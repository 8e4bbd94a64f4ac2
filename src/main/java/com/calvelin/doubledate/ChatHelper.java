/*
 * Singleton reporting chat state. The ready flag is set once init has forwarded to ChatFacade,
 * login state is asked of ChatFacade on every call, and a remembered user is read from the id
 * DemoApplication stores.
 */
package com.calvelin.doubledate;

import android.content.Context;
import android.text.TextUtils;

import com.calvelin.doubledate.blacklist.ChatFacade;

/**
 * State of the chat side of the app: whether the chat layer was initialised in this process,
 * whether the chat connection is logged in, and whether a user is remembered from an earlier login.
 */
public class ChatHelper {

    private static ChatHelper instance = null;

    private boolean ready = false;

    private ChatHelper() {
    }

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * Initialises the chat layer through ChatFacade; called once by DemoApplication.onCreate.
     */
    void init(Context context) {
        ChatFacade.getInstance().init(context);
        // ready is set only after ChatFacade.init returns, so an exception thrown there leaves
        // isReady false.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoggedIn() {
        return ChatFacade.getInstance().isLoggedIn2();
    }

    public boolean hasLoggedInUser() {
        // Depends only on a stored user id, so it can be true while isLoggedIn is false.
        return !TextUtils.isEmpty(DemoApplication.getCurrentUserId());
    }
}
