// Stand-in replacement of the Easemob SDK class com.easemob.chat.core.i (its message store) for this build.
package com.easemob.chat.core;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversationManager;
import com.easemob.chat.EMMessage;

public class i {

    private static final i INSTANCE = new i();

    public static i a() {
        return INSTANCE;
    }

    /** Closes the current user's store. */
    public void b() {
        EMConversationManager.getInstance().clear();
    }

    /** The current user's stored message with the id, or null. */
    public EMMessage c(String msgId) {
        return EMChatManager.getInstance().getMessage(msgId);
    }
}
