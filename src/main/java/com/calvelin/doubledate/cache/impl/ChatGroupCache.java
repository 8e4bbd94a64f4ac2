/*
 * Chat group cache made of memory, the "chat_group" JSON disk store, and a remote tier that reads
 * groups from the API by id.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.CacheStore;

public class ChatGroupCache extends CacheStore<ChatGroup> {

    public ChatGroupCache() {
        super();
        setRemoteStore(new ChatGroupRemoteSource(this));
        setDiskStore(new DiskStore<ChatGroup>(ChatGroup.class, "chat_group"));
    }
}
