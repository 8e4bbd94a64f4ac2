// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMConversation for this build.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages exchanged with one user or in one group, oldest first. The unread count is the
 * number of received messages not yet read.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String username;
    boolean isGroup;
    final List<EMMessage> messages = new ArrayList<EMMessage>();

    public EMConversation(String username) {
        this.username = username;
    }

    public String getUserName() {
        return username;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public EMConversationType getType() {
        // ChatRoom is never returned here, since only the group flag is checked, though the SDK's
        // conversations can be of that type.
        return isGroup ? EMConversationType.GroupChat : EMConversationType.Chat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The message at the position; reading it marks it read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = messages.get(position);
        message.unread = false;
        return message;
    }

    /** The message with the id, or null; reading it marks it read. */
    public synchronized EMMessage getMessage(String msgId) {
        EMMessage message = loadMessage(msgId);
        if (message != null) {
            message.unread = false;
        }
        return message;
    }

    public synchronized EMMessage loadMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /** Adds the message in time order, replacing a stored message with the same id. */
    public synchronized void addMessage(EMMessage message) {
        if (message.chatType == EMMessage.ChatType.GroupChat) {
            isGroup = true;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(message.msgId)) {
                messages.set(i, message);
                return;
            }
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).msgTime > message.msgTime) {
            i--;
        }
        messages.add(i, message);
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = loadMessage(msgId);
        if (message != null) {
            messages.remove(message);
        }
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = loadMessage(msgId);
        if (message != null) {
            message.unread = false;
        }
    }

    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Messages older than startMsgId that are not in memory yet: all are kept in memory here. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // Both arguments are ignored and the list is always empty, whereas the Easemob SDK reads a
        // page of older messages from its local database.
        return new ArrayList<EMMessage>();
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        // Always empty here, with both arguments ignored, while the Easemob SDK pages older group
        // messages out of its local database.
        return new ArrayList<EMMessage>();
    }
}
