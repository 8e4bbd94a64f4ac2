/*
 * Lazily creates one shared DemoModel, whose single ChatRoomManager is handed to every caller of
 * getChatManager.
 */
package com.calvelin.doubledate.api;

/**
 * Entry to the data managers of the group chat screens.
 */
public class DemoModel {

    private static DemoModel instance = null;

    private final ChatRoomManager chatManager = new ChatRoomManager();

    private DemoModel() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized DemoModel getInstance() {
        if (instance == null) {
            instance = new DemoModel();
        }
        return instance;
    }

    public ChatRoomManager getChatManager() {
        return chatManager;
    }
}
