/*
 * Comparator for the conversation list of SingleChatAllHistoryActivity that ranks conversations by
 * the time of their last message.
 */
package com.calvelin.doubledate.activity;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

/**
 * Orders the chat history by the time of each conversation's last message, newest first; empty
 * conversations go last.
 */
class HistoryConversationComparator implements Comparator<EMConversation> {

    final SingleChatAllHistoryActivity activity;

    HistoryConversationComparator(SingleChatAllHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(EMConversation lhs, EMConversation rhs) {
        long left = lastTime(lhs);
        long right = lastTime(rhs);
        // Compares the values rather than subtracting them, so a large difference between long
        // times cannot be cut short by an int cast. With left 100 and right 200 it returns 1, and
        // rhs sorts first.
        return left == right ? 0 : (right > left ? 1 : -1);
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // A conversation with no last message counts as time 0, which is below any real time.
        return last == null ? 0 : last.getMsgTime();
    }
}
