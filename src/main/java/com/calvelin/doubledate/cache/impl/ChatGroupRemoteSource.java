/*
 * Remote tier for chat groups in which only reads reach the server, by group id.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class ChatGroupRemoteSource implements RemoteStore<ChatGroup> {

    final ChatGroupCache cache;

    ChatGroupRemoteSource(final ChatGroupCache cache) {
        this.cache = cache;
    }

    /**
     * The cache key is sent as the chat group id, and the answer arrives through
     * ChatGroupFetchCallback.
     */
    @Override
    public void get(String key, DataCallback<ChatGroup> callback) {
        ApiRequestManager.fetchChatGroupById(key, new ChatGroupFetchCallback(this, callback));
    }

    /**
     * No server write happens. Answering success with null makes RemotePutCallback report the
     * locally stored value instead.
     */
    @Override
    public void put(String key, ChatGroup object, DataCallback<ChatGroup> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<ChatGroup> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
