/*
 * Looks up a four-person chat room by id in the device store and hands it back through the
 * callback on the calling thread. onSuccess has already run when loadRoom returns, and only
 * onSuccess is called from here.
 */
package com.calvelin.doubledate.chat;

import com.calvelin.doubledate.beans.ChatRoom4;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.db.ChatRoomRepository;

/**
 * Four-person chat rooms by their chat id, from the rooms kept on the device.
 */
public class RoomManager {

    RoomManager() {
    }

    /**
     * Hands the stored room to callback, null when the room is not stored.
     */
    public void loadRoom(String roomId, DataCallback<ChatRoom4> callback) {
        callback.onSuccess(ChatRoomRepository.getInstance().getChatRoom(roomId));
    }
}
