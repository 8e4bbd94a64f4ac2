/*
 * A lazily created process-wide singleton that owns the one ChatApi instance and hands it out.
 */
package com.calvelin.doubledate.manager;

/**
 * Entry to the server calls of the contact screens.
 */
public class ChatManager {

    private static ChatManager instance = null;

    private final ChatApi api = new ChatApi();

    private ChatManager() {
    }

    /**
     * Synchronized, so two threads calling this together still create only one instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public ChatApi getApi() {
        return api;
    }
}
