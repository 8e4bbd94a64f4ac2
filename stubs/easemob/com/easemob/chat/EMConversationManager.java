// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMConversationManager for this build.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * The chat storage: every user's conversations, kept in memory by user name, then by conversation
 * name. The open user's table is the one the app reads.
 */
public class EMConversationManager {

    private static final EMConversationManager INSTANCE = new EMConversationManager();

    private final Map<String, Hashtable<String, EMConversation>> stores = new HashMap<String, Hashtable<String, EMConversation>>();
    private String owner;

    public static EMConversationManager getInstance() {
        return INSTANCE;
    }

    synchronized void open(String user) {
        owner = user;
    }

    /** Closes the open user's table; the stored conversations stay. */
    public synchronized void clear() {
        owner = null;
    }

    synchronized boolean isOpen() {
        return owner != null;
    }

    /** The open user, else the session's user. */
    synchronized String user() {
        return owner != null ? owner : EMSessionManager.getInstance().getUsername();
    }

    /** The user's conversations; with no user, an empty table that is not kept. */
    synchronized Hashtable<String, EMConversation> conversations(String user) {
        if (user == null) {
            return new Hashtable<String, EMConversation>();
        }
        Hashtable<String, EMConversation> table = stores.get(user);
        if (table == null) {
            table = new Hashtable<String, EMConversation>();
            stores.put(user, table);
        }
        return table;
    }

    synchronized EMConversation conversation(String user, String name) {
        Hashtable<String, EMConversation> table = conversations(user);
        EMConversation conversation = table.get(name);
        if (conversation == null) {
            conversation = new EMConversation(name);
            conversation.isGroup = EMGroupManager.getInstance().group(name) != null;
            table.put(name, conversation);
        }
        return conversation;
    }

    /** Stores the message in the current user's conversation it belongs to. */
    synchronized void addMessage(EMMessage message) {
        addMessage(user(), message);
    }

    synchronized void addMessage(String user, EMMessage message) {
        if (user != null && message.getUserName() != null) {
            conversation(user, message.getUserName()).addMessage(message);
        }
    }

    synchronized EMMessage findMessage(String user, String msgId) {
        if (user == null || msgId == null) {
            return null;
        }
        for (EMConversation conversation : conversations(user).values()) {
            EMMessage message = conversation.loadMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }
}
