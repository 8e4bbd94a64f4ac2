/*
 * Lazily created singleton that owns one RoomManager and one FriendInviteManager, created with it.
 * Every caller gets the same two managers.
 */
package com.calvelin.doubledate.chat;

/**
 * Entry to the chat data used by the message lists: group chats and invitations.
 */
public class ChatManager {

    private static ChatManager instance = null;

    private final RoomManager roomManager = new RoomManager();
    private final FriendInviteManager friendInviteManager = new FriendInviteManager();

    private ChatManager() {
    }

    /**
     * Synchronized so racing first calls still create a single instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public RoomManager getRoomManager() {
        return roomManager;
    }

    public FriendInviteManager getFriendInviteManager() {
        return friendInviteManager;
    }
}
