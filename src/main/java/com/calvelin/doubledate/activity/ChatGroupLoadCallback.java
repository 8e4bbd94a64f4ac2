/*
 * Decides the chat mode once ChatActivity's group loads: "activity" groups get chatType 2 and
 * start resolving the other pair's id, and "official_activity" groups get chatType 3. Any other
 * type, a null result or a failure finishes the activity. Only the two accepted types go on to
 * setUpView and then loadHeader, in that order.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;

class ChatGroupLoadCallback implements DataCallback<ChatGroup> {

    final ChatActivity chatActivity;

    ChatGroupLoadCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(ChatGroup result) {
        if (result == null) {
            chatActivity.finish();
            return;
        }
        chatActivity.chatGroup = result;
        if ("activity".equals(chatActivity.chatGroup.itemType)) {
            chatActivity.chatType = 2;
            // Only a group with exactly two doubleIds looks up the relation of the first one;
            // DoubleIdCallback then picks otherDoubleId from the pair.
            if (chatActivity.chatGroup.doubleIds != null && chatActivity.chatGroup.doubleIds.size() == 2) {
                CacheManager.getInstance().getRelationCache()
                        .load(chatActivity.chatGroup.doubleIds.get(0), new DoubleIdCallback(this));
            }

        } else if ("official_activity".equals(chatActivity.chatGroup.itemType)) {
            chatActivity.chatType = 3;
        } else {
            chatActivity.finish();
            return;
        }
        chatActivity.setUpView();
        chatActivity.loadHeader();
    }

    @Override
    public void onFailure(Exception e) {
        chatActivity.finish();
    }
}
