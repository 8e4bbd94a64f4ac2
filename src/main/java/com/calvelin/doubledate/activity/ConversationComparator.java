/*
 * Sorts MessageBean conversations by lastMsgTime with the newest first. compare only casts both
 * arguments and hands them to compareMessages.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.MessageBean;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final MessageFragment fragment;

    ConversationComparator(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareMessages((MessageBean) arg0, (MessageBean) arg1);
    }

    public int compareMessages(MessageBean item1, MessageBean item2) {
        // Descending order: item1 at 200 and item2 at 100 returns -1, so item1 sorts first. Equal
        // times return 0.
        return item1.lastMsgTime == item2.lastMsgTime ? 0 : item2.lastMsgTime > item1.lastMsgTime ? 1 : -1;
    }
}
