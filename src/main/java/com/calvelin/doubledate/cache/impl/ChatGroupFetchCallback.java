/*
 * Adapts the API's ResultCallback for a chat group to the cache's DataCallback, passing the group
 * through on success.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class ChatGroupFetchCallback implements ResultCallback<ChatGroup> {

    final ChatGroupRemoteSource source;
    final DataCallback callback;

    ChatGroupFetchCallback(final ChatGroupRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ChatGroup chatGroup) {
        CacheUtils.notifySuccess(callback, chatGroup);
    }

    /**
     * The failure arguments go to CacheUtils.notifyError unchanged, just as they arrive from the
     * API layer.
     */
    @Override
    public void onFailure(Object... args) {
        CacheUtils.notifyError(callback, args);
    }
}
